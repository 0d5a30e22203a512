/*
 * Adapts the selector's permission checks so that WRITE_EXTERNAL_STORAGE counts as held from
 * Android Q (API 29) onward. hasPermissions and requestPermission apply the same rule: that
 * permission is skipped on API 29+, and every other one is checked with ContextCompat.
 * requestPermission asks only for the missing ones through a headless PermissionRequestFragment.
 * It replaces any earlier fragment under the same tag and reports one outcome for the full
 * original array.
 */
package com.ixvivan.pictureselector

import support.PermissionRequestFragment
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener

/**
 * @desc 权限拦截适配
 */
object FixedPermissionInterceptor : OnPermissionsInterceptListener {
    override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>): Boolean {
        val context = fragment.requireContext()
        // Example: CAMERA granted plus WRITE_EXTERNAL_STORAGE on API 30 gives true; an empty array
        // also gives true.
        return permissionArray.all {
            it == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                    ContextCompat.checkSelfPermission(
                        context,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun requestPermission(
        fragment: Fragment,
        permissions: Array<out String>,
        callback: OnRequestPermissionListener
    ) {
        val context = fragment.requireContext()

        val permissionsToRequest = permissions.filter {
            !(it == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) &&
                    ContextCompat.checkSelfPermission(
                        context,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        // With nothing missing, the callback fires at once with true and no fragment is added.
        if (permissionsToRequest.isEmpty()) {
            callback.onCall(permissions, true)
            return
        }

        val activity = fragment.requireActivity()

        // The outcome is true on API 34+ with target SDK 34+ when READ_MEDIA_VISUAL_USER_SELECTED
        // (partial media access) is held, whatever the results say. Otherwise every result must be
        // true, and an empty result map also counts as granted.
        val resultCallback: (Map<String, Boolean>) -> Unit = { results ->
            val readPermissionGranted = if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
                == PackageManager.PERMISSION_GRANTED
            )
                true
            else if (results.isNotEmpty())
                results.all { it.value }
            else
                true
            callback.onCall(permissions, readPermissionGranted)
        }

        val tag = "PicSelPermFix"
        val supportFragmentManager = activity.supportFragmentManager
        // Removing a fragment left under this tag keeps a single request fragment attached before
        // the new one is added.
        supportFragmentManager.findFragmentByTag(tag)?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }

        val permissionFragment = PermissionRequestFragment()
        permissionFragment.permissions = permissionsToRequest
        permissionFragment.callback = resultCallback
        supportFragmentManager.beginTransaction()
            .add(permissionFragment, tag)
            .commitAllowingStateLoss()
    }
}
