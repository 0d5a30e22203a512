/*
 * Checks and requests runtime permissions for an activity, either answering at once from the held
 * grants or adding a headless PermissionRequestHostFragment whose result picks the granted or
 * denied callback. The overloads only fill in defaults and pass on to requestPermissions.
 */
package com.ixvivan.permission

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object PermissionUtils {

    /**
     * Runs [onGranted] at once when every permission is held. Otherwise asks for them (toasting
     * [rationale] first when [showRationale]); when all are granted runs [onGranted], else toasts
     * [deniedMessage] (when not empty) and runs [onDenied]. [onComplete] runs after either outcome.
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: List<String>,
        rationale: String?,
        deniedMessage: String,
        onGranted: (() -> Unit)?,
        onDenied: (() -> Unit)?,
        onComplete: (() -> Unit)?,
        showRationale: Boolean,
    ) {
        // With every permission already held, no dialog or toast appears; an empty list passes
        // too, since all is true for no items.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted?.invoke()
            onComplete?.invoke()
            return
        }
        // The toast goes up before the request dialog; a null or empty rationale shows nothing.
        if (showRationale && !rationale.isNullOrEmpty()) {
            Toast.makeText(activity, rationale, Toast.LENGTH_SHORT).show()
        }
        val host = PermissionRequestHostFragment()
        host.permissions = permissions.toTypedArray()
        // Example: asking for camera and microphone, a result of camera granted and microphone
        // refused fails the all check and takes the denied branch; an empty result also counts as
        // denied.
        host.onResult = { result ->
            if (result.isNotEmpty() && result.values.all { it }) {
                onGranted?.invoke()
            } else {
                if (deniedMessage.isNotEmpty()) Toast.makeText(activity, deniedMessage, Toast.LENGTH_SHORT).show()
                onDenied?.invoke()
            }
            onComplete?.invoke()
        }
        // The host has no container, so it adds no view; the state-loss commit lets the
        // transaction go through even after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction().add(host, "permission_request").commitAllowingStateLoss()
    }

    /** The same as [requestPermissions] with a required [onGranted]. */
    fun requestPermission(
        activity: FragmentActivity,
        permissions: List<String>,
        rationale: String,
        deniedMessage: String,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)?,
        onComplete: (() -> Unit)?,
        showRationale: Boolean,
    ) {
        requestPermissions(activity, permissions, rationale, deniedMessage, onGranted, onDenied, onComplete, showRationale)
    }

    /** Asks from a fragment's activity, for the camera unless told otherwise, showing the rationale. */
    fun requestPermission(
        fragment: Fragment,
        permissions: List<String> = listOf(Manifest.permission.CAMERA),
        rationale: String? = null,
        deniedMessage: String = "",
        onGranted: () -> Unit,
    ) {
        // requireActivity throws when the fragment has no activity; this overload never passes
        // onDenied or onComplete.
        requestPermissions(fragment.requireActivity(), permissions, rationale, deniedMessage, onGranted, null, null, true)
    }
}
