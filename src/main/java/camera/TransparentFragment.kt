/*
 * Takes one photo for the newest selector config: it checks or requests the camera permission,
 * launches the capture, reports the file, then drops the config and pops the back stack.
 */
package camera

import android.Manifest
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.utils.AppUtils
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import config.ConfigHolder
import java.io.File

/**
 * Viewless fragment put over the content: asks the camera app for a photo written to a new file
 * (ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT through the FileProvider) and, when the photo is taken,
 * hands its file Uri as a String to the current SelectorConfig's resultCallback. Then it removes itself.
 */
class TransparentFragment : Fragment() {
    /**
     * Taken when the fragment is constructed; with no open config there is no interceptor and no
     * result callback to call.
     */
    private val config = ConfigHolder.current().configs.lastOrNull()
    private var outputFile: File? = null

    /**
     * Registered in a field initializer, so before onCreate, as the Activity Result API requires.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val file = outputFile
        // Only a taken photo with a known file is reported; a cancelled capture goes straight to
        // finish.
        if (taken && file != null) config?.resultCallback?.onResult(Uri.fromFile(file).toString())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val camera = arrayOf(Manifest.permission.CAMERA)
        val interceptor = config?.permissionInterceptor
        if (interceptor == null || interceptor.hasPermissions(this, camera)) {
            openCamera()
        } else {
            interceptor.requestPermission(this, camera, object : OnRequestPermissionListener {
                override fun onCall(permissionArray: Array<out String>, isResult: Boolean) {
                    if (isResult) openCamera() else finish()
                }
            })
        }
    }

    private fun openCamera() {
        val context = requireContext()
        val file = AppUtils.createOutputFile(context, null, null, 1, context.cacheDir.absolutePath)
        outputFile = file
        // The file must lie under a path this provider declares, or getUriForFile throws
        // IllegalArgumentException.
        takePicture.launch(FileProvider.getUriForFile(context, "com.pririnex.xiaotu.fileprovider", file))
    }

    private fun finish() {
        // Removing the config first keeps the next lastOrNull from picking it again.
        ConfigHolder.current().configs.remove(config)
        parentFragmentManager.popBackStack()
    }
}
