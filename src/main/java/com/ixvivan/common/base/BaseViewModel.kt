/*
 * Loading state as one nullable text: any string means loading, null means normal.
 */
package com.ixvivan.common.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A view model with a loading state that BaseVmActivity shows and hides. */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val _loadingText = MutableLiveData<String?>()

    /** The loading text while loading, null when the state is normal. */
    val loadingText: LiveData<String?> get() = _loadingText

    fun setStateLoading(text: String) {
        // Uses setValue, so call from the main thread; an empty string still counts as loading.
        _loadingText.value = text
    }

    fun setStateNormal() {
        // Null makes the observer dismiss.
        _loadingText.value = null
    }
}
