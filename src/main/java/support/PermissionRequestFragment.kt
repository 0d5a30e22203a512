/*
 * Requests runtime permissions from a fragment that has no UI. The launcher is registered when the
 * fragment is constructed and fired in onCreate, and delivering its result also removes the
 * fragment.
 */
package support

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/** Headless fragment that asks for [permissions] and gives the grant map to [callback], then removes itself. */
class PermissionRequestFragment : Fragment() {
    /**
     * Set both fields before the fragment is added, because onCreate launches with whatever they
     * hold at that point.
     */
    var permissions: Array<String> = emptyArray()
    var callback: (Map<String, Boolean>) -> Unit = {}

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        callback(result)
        // Removal is committed even when the host's state has already been saved, so the fragment
        // never lingers after it answers.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcher.launch(permissions)
    }
}
