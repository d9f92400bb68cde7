// Stand-in for com.wikitude.common.permission.PermissionManager (Wikitude AR engine, not on Maven
// Central): checks runtime permissions and asks for the missing ones. The answer to a request
// arrives at the activity's onRequestPermissionsResult under the given request code.
package com.wikitude.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    public void checkPermissions(Activity activity, String[] permissions, int requestCode,
                                 PermissionManagerCallback callback) {
        List<String> missing = new ArrayList<>();
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            callback.permissionsGranted(requestCode);
        } else if (rationale) {
            callback.showPermissionRationale(requestCode, missing.toArray(new String[0]));
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public interface PermissionManagerCallback {
        void permissionsGranted(int requestCode);

        void permissionsDenied(String[] deniedPermissions);

        void showPermissionRationale(int requestCode, String[] permissions);
    }
}
