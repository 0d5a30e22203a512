/*
 * Opens the camera for a single picture once the camera permission is granted. takePicture builds
 * a RequestPermissionThenRunBlock whose onGranted step creates a SelectorConfig and registers it
 * in ConfigHolder's current config list. That step also sets single selection with direct return,
 * turns off crop, GIF and WebP, and installs FixedPermissionInterceptor. When the app is in the
 * foreground, it wraps the caller's callback in ResultCallbackAdapter, switches the config to
 * camera mode and adds a TransparentFragment over android.R.id.content. The block first fills a
 * PermissionRequest, and that request's fields are then handed to
 * PermissionUtils.requestPermissions.
 */
package com.ixvivan.pictureselector

import support.ResultCallbackAdapter
import request.PermissionRequest
import com.ixvivan.permission.PermissionUtils
import utils.AppUtils
import camera.TransparentFragment
import config.ConfigHolder
import config.SelectorConfig
import android.Manifest
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import java.lang.ref.SoftReference

object FileSelectUtils {
    fun takePicture(activity: FragmentActivity, callback: (path: Any?) -> Unit) {
        val permissions = listOf(Manifest.permission.CAMERA)

        val block = RequestPermissionThenRunBlock(
            permissions = permissions,
            onGranted = {
                val softActivity = SoftReference<Activity>(activity)

                // 获得配置
                val mSelectorConfig = SelectorConfig()
                ConfigHolder.current().configs.add(mSelectorConfig)

                mSelectorConfig.selectionMode = 1

                mSelectorConfig.isDirectReturn = true
                mSelectorConfig.isCrop = false
                mSelectorConfig.isGif = false
                mSelectorConfig.isWebp = false

                mSelectorConfig.permissionInterceptor = FixedPermissionInterceptor

                val resultCallback = ResultCallbackAdapter(callback)

                if (AppUtils.isAppInForeground()) {
                    // 调用相机
                    val currentActivity = softActivity.get()
                        ?: throw NullPointerException("Activity cannot be null")
                    // Camera mode and the callback are set only on the foreground path; in the
                    // background the config is still added to ConfigHolder, but without them, and
                    // no fragment is added.
                    mSelectorConfig.isCameraMode = true
                    // 设置回调
                    mSelectorConfig.resultCallback = resultCallback
                    // Only a FragmentActivity yields a manager; any other Activity gives null here
                    // and throws.
                    val mFragmentManager = when (currentActivity) {
                        is FragmentActivity -> currentActivity.supportFragmentManager
                        else -> null
                    }
                        ?: throw NullPointerException("FragmentManager cannot be null")
                    val fragment = mFragmentManager
                        .findFragmentByTag("a")
                    // An earlier fragment under tag "a" is removed first, so a repeated call does
                    // not stack a second one under the same tag.
                    if (fragment != null) {
                        mFragmentManager
                            .beginTransaction()
                            .remove(fragment)
                            .commitAllowingStateLoss()
                    }
                    // addToBackStack lets back navigation pop the fragment, and
                    // commitAllowingStateLoss lets the commit run even after the activity's state
                    // is saved.
                    val currentFragment = TransparentFragment()
                    mFragmentManager
                        .beginTransaction()
                        .add(android.R.id.content, currentFragment, "a")
                        .addToBackStack("a")
                        .commitAllowingStateLoss()
                }
            },
        )

        val request = PermissionRequest()
        // The block fills the empty request with the permission list, rationale and both
        // callbacks; its fields must be set before they are read in the call below.
        block(request)
        PermissionUtils.requestPermissions(
            activity,
            request.permissions,
            request.rationale,
            "",
            request.onGranted,
            request.onDenied,
            null,
            false
        )
    }
}
