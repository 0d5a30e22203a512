package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** A view model that holds the Application. */
open class ApplicationViewModel(application: Application) : AndroidViewModel(application)
