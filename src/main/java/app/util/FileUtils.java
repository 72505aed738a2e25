/*
 * Deletes file trees, either wholly or only the entries older than a given age, and sums the sizes
 * of the files under a directory, all through one shared instance. Both delete methods recurse
 * into directories and remove children before their parent, because File.delete fails on a
 * directory that still has entries. getDirSize walks the tree and asks getFileSize for the size of
 * each file.
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

public class FileUtils {
    /**
     * A path that is neither a file nor a directory, such as one that does not exist, is left
     * alone.
     */
    public final void deleteRecursively(File param) {
        if (param.isFile()) {
            param.delete();
            return;
        } else if (param.isDirectory()) {
            File[] subFiles = param.listFiles();
            if (subFiles == null || subFiles.length == 0) {
                param.delete();
                return;
            }
            for (int i = 0; i < subFiles.length; i++) {
                deleteRecursively(subFiles[i]);
            }
            param.delete();
        }
    }

    /**
     * time is an age in milliseconds compared against lastModified, e.g. 86400000 removes entries
     * last changed more than a day ago. A directory is removed only when it is itself that old,
     * and the attempt fails while any younger child remains.
     */
    public final void deleteExpired(File f, final long time) {
        if (f.isFile()) {
            if (System.currentTimeMillis() - f.lastModified() > time) {
                f.delete();
            }
            return;
        } else if (f.isDirectory()) {
            File[] subFiles = f.listFiles();
            if (subFiles == null || subFiles.length == 0) {
                if (System.currentTimeMillis() - f.lastModified() > time) {
                    f.delete();
                }
                return;
            }
            for (int i = 0; i < subFiles.length; i++) {
                deleteExpired(subFiles[i], time);
            }
            if (System.currentTimeMillis() - f.lastModified() > time) {
                f.delete();
            }
        }
    }

    public final boolean isSdcardPathAvailable(String param) {
        File file = new File(param);
        boolean b;
        b = file.exists();
        // True only when external storage is mounted and the path exists.
        if ("mounted".equals(Environment.getExternalStorageState()) && b) {
            return true;
        }
        return false;
    }

    /**
     * Size comes from File.length. A missing file is created empty and reported as
     * 0.
     */
    public final long getFileSize(File file) {
        long size = 0;
        if (file.exists()) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                size = file.length();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }


    /**
     * A path that is not a directory makes listFiles return null; the resulting exception is
     * caught and 0 comes back. A failure partway through returns the sum gathered so far.
     */
    public final long getDirSize(File file) {
        long size = 0;
        try {
            File[] flist = file.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirSize(flist[i]);
                } else {
                    size = size + getFileSize(flist[i]);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    private FileUtils() {

    }

    private abstract static class FileUtilsHolder {
        private static final FileUtils instance = new FileUtils();
    }

    public static final FileUtils getInstance() {
        return FileUtilsHolder.instance;
    }
}
