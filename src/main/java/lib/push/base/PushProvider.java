/*
 * A content provider used only for its onCreate hook: when the host context is the Application, it
 * initializes AppLifecycleHelper, whose foreground state the Meizu receiver later reads. The
 * query, type, insert, delete and update methods return null or zero and store nothing.
 */
package lib.push.base;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import uc.AppLifecycleHelper;

public class PushProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context ctx = getContext();
        // A non-Application context skips the init and reports creation as failed by returning
        // false.
        if (ctx instanceof Application) {
            AppLifecycleHelper.init((Application) ctx);
            return true;
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
}
