// Stand-in for PictureSelector's OnPermissionsInterceptListener: lets the app check and request permissions.
package com.luck.picture.lib.interfaces;

import androidx.fragment.app.Fragment;

public interface OnPermissionsInterceptListener {
    boolean hasPermissions(Fragment fragment, String[] permissions);

    void requestPermission(Fragment fragment, String[] permissions, OnRequestPermissionListener listener);
}
