// Stand-in for PictureSelector's PermissionResultCallback: onGranted() is called when every permission is granted.
package com.luck.picture.lib.permissions;

public interface PermissionResultCallback {
    void onGranted();
}
