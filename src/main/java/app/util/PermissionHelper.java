/*
 * Requests runtime permissions and turns the system's answer into callbacks and a readable denial
 * message. requestPermissionsInternal filters the list down to permissions not yet granted,
 * applying storage and location adjustments by API level and a vivo-specific rule. It joins the
 * remaining names with "#" and passes them to PermissionRequester, or reports success to the
 * callback at once if none remain. onRequestPermissionsResult maps the denied positions back to
 * permission names, and buildPermissionMessage turns them into localized text, shown as a long
 * toast when asked and passed to onPermissionDenied.
 */
package app.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.r_2;

import lib.permission.R;
import core.PermissionRequester;
import compat.PermissionChecker;

public class PermissionHelper {
    /**
     * Read once when the class loads; appendVivoPermission matches against it.
     */
    private static final String manufacturer = Build.MANUFACTURER.toLowerCase();
    /**
     * Joins permission names and result indices into one string that is split again later.
     * onRequestPermissionsResult splits on a literal "#", so the two must stay equal.
     */
    String separator = "#";
    public static final PermissionHelper getInstance() {
        return PermissionHelperHolder.instance;
    }


    private PermissionHelper() {
    }


    public interface PermissionCallback {
        public void onPermissionGranted(int requestCode);

        public void onPermissionDenied(String deniedPermissionTip);
    }

    private static abstract class PermissionHelperHolder {
        private static final PermissionHelper instance = new PermissionHelper();
    }


    /**
     * Same as requestPermissionsInternal with the denial toast turned on.
     */
    public void requestPermissions(r_2 fragmentActivity, String[] permissionList, int requestCode, PermissionCallback callback) {
        requestPermissionsInternal(fragmentActivity, permissionList, requestCode, callback, true);
    }


    public void requestPermissionsInternal(r_2 fragmentActivity, String[] permissionList, int requestCode, PermissionCallback callback, boolean showToast) {
        // A null activity ends the request with no callback at all.
        if (fragmentActivity == null) {
            return;
        }
        StringBuffer denyPermission = new StringBuffer();
        for (String permission : permissionList) {
            // Above API 28 without legacy storage, write access is requested as read access
            // instead, so WRITE_EXTERNAL_STORAGE never reaches the system request in that case.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                    && !Environment.isExternalStorageLegacy()
                    && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {//高版本存储特殊处理
                appendPermission(denyPermission, fragmentActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                // Above Android 11, coarse location is requested together with fine location
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R
                        && Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                    appendPermission(denyPermission, fragmentActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                appendPermission(denyPermission, fragmentActivity, permission);
            }
        }
        // Example: CAMERA and READ_EXTERNAL_STORAGE both not granted give
        // "android.permission.CAMERA#android.permission.READ_EXTERNAL_STORAGE", which is split
        // back into two entries. An empty or fully granted list calls onPermissionGranted
        // directly.
        if (denyPermission.length() != 0) {
            String[] denyPermissions = denyPermission.toString().split(separator);
            PermissionRequester.request(fragmentActivity, denyPermissions, requestCode, callback, showToast);
        } else {
            if (callback != null) {
                callback.onPermissionGranted(requestCode);
            }
        }
    }


    private void appendPermission(StringBuffer buffer, r_2 context, String permission) {
        // Skips a permission whose name already occurs as text in the buffer, so the added
        // coarse-location or read-storage entries are not requested twice.
        if (buffer.indexOf(permission) != -1) {
            return;
        }
        if (PermissionChecker.checkPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            if (buffer.length() == 0) {
                buffer.append(permission);
            } else {
                buffer.append(separator + permission);
            }
        } else {
            // A granted permission can still be added by the vivo rule.
            appendVivoPermission(context, buffer, permission);
        }
    }

    // On vivo devices up to Android 7.1, these permissions are requested even when reported as granted
    private void appendVivoPermission(r_2 context, StringBuffer buffer, String permission) {
        // Only vivo devices at API 25 or lower continue past this check; everywhere else a granted
        // permission stays out of the request.
        if (!manufacturer.contains("vivo") || Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            return;
        }

        // Permissions not listed fall through the switch and stay out of the buffer.
        switch (permission) {
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
            case Manifest.permission.CAMERA:
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.WRITE_CALL_LOG:
            case Manifest.permission.RECORD_AUDIO:
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.READ_SMS:
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR: {
                if (buffer.length() == 0) {
                    buffer.append(permission);
                } else {
                    buffer.append(separator + permission);
                }
            }
        }

    }


    /**
     * permissionList must be in the same order as the array sent to the system, because denied
     * entries are identified only by their position in grantResults.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults, String[] permissionList, PermissionCallback callback, boolean showToast) {
        final int MIN_GRANTED_PERMISSION = 0;
        // Empty results mean the request was interrupted, so every requested permission counts as denied.
        boolean interrupted = grantResults.length == 0;
        int num = interrupted ? permissionList.length : grantResults.length;
        StringBuffer denyBuffer = new StringBuffer();
        for (int i = 0; i < num; i++) {
            // A result of 0 equals PackageManager.PERMISSION_GRANTED; anything else, such as -1,
            // counts as denied.
            if (!interrupted && grantResults[i] == MIN_GRANTED_PERMISSION) {
                continue;
            } else {
                if (denyBuffer.length() == 0) {
                    // Collects positions, not names, e.g. results {0, -1, -1} give "1#2"; with
                    // empty results and three permissions the buffer becomes "0#1#2".
                    denyBuffer.append(i + "");
                } else {
                    denyBuffer.append(separator + i);
                }
            }
        }
        if (denyBuffer.length() == 0) {
            if (callback != null) {
                callback.onPermissionGranted(requestCode);
            }
        } else {
            // The built text goes to onPermissionDenied whether or not it was also shown as a
            // toast.
            String info = buildPermissionMessage(requestCode, denyBuffer.toString().split("#"), permissionList, callback, showToast);
            if (callback != null) {
                callback.onPermissionDenied(info);
            }
            return;
        }
    }

    /**
     * Rewrites each index string in denyPermissions to the permission name it points to, appends a
     * localized label for each known permission group, and always ends with the ex_permission
     * text. Permissions outside these groups add no label.
     */
    private String buildPermissionMessage(int requestCode, String[] denyPermissions, String[] permissionList, PermissionCallback callback, boolean showToast) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < denyPermissions.length; i++) {
            // Integer.valueOf parses an index produced by onRequestPermissionsResult; the array is
            // changed in place.
            denyPermissions[i] = permissionList[Integer.valueOf(denyPermissions[i])];
            switch (denyPermissions[i]) {
                case Manifest.permission.CAMERA:
                    stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission_camera));
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission_record));
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission_storage));
                    break;
                case Manifest.permission.READ_CALL_LOG:
                    stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission_calllog));
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission_location));
                    break;
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.RECEIVE_MMS:
                case Manifest.permission.BROADCAST_SMS:
                    stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission_sms));
                    break;
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission_calendar));
                    break;
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.WRITE_CALL_LOG:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                case Manifest.permission.ADD_VOICEMAIL:
                    stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission_contacts));
                    break;
                case Manifest.permission.BODY_SENSORS:
                    stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission_sensors));
                    break;
                case Manifest.permission.BLUETOOTH:
                case Manifest.permission.BLUETOOTH_SCAN:
                case Manifest.permission.BLUETOOTH_CONNECT:
                    stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission_bluetooth));
                    break;
                case "com.android.launcher.permission.INSTALL_SHORTCUT":
                    stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission_shortcut));
                    break;
                default:
                    break;
            }
        }

        stringBuffer.append(AppContext.getContext().getString(R.string.ex_permission));
        // showToast only controls display; the text is built and returned either way.
        if (showToast) {
            ToastUtils.showLongText(stringBuffer.toString());
        }
        return stringBuffer.toString();
    }


}
