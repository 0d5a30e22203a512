/*
 * Result callback keyed by the launching fragment and a request code; its onActivityResult does
 * nothing, so OK and cancelled results end the same way.
 */
package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.pririnex.xiaotu.ui.fragment.Tab1Fragment

/**
 * Result callback for screens Tab1Fragment opens from a scan result (requestCode 1: Wi-Fi
 * content, 2: product). Those screens return no result, so there is nothing to handle.
 */
class FragmentLaunchCallback(val fragment: Tab1Fragment, val requestCode: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}
