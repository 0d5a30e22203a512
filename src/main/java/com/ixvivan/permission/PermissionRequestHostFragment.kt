/*
 * Runs one permission request per instance; permissions and onResult must be set before the
 * fragment is added, because onCreate launches the request at once.
 */
package com.ixvivan.permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * A headless fragment that asks for permissions through the activity result API (which an activity
 * cannot register once started), hands the answer on and removes itself.
 */
class PermissionRequestHostFragment : Fragment() {
    var permissions: Array<String> = emptyArray()
    var onResult: ((Map<String, Boolean>) -> Unit)? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        // The removal is queued before the callback runs; with onResult null the answer is simply
        // dropped.
        onResult?.invoke(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcher.launch(permissions)
    }
}
