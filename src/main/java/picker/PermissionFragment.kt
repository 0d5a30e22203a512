/*
 * A fragment that only receives permission results. onGranted fires only when the result is
 * non-empty and every entry is granted; a denial, or a cancelled request that arrives empty, calls
 * nothing.
 */
package picker

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.luck.picture.lib.permissions.PermissionResultCallback

/** Asks for permissions for its activity; [permissionCallback] hears when all were granted. */
class PermissionFragment : Fragment() {
    var permissionCallback: PermissionResultCallback? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            permissionCallback?.onGranted()
        }
    }
}
