/*
 * Fragment base mirroring BaseActivity: the binding comes from the subclass's type argument, the
 * subclass sets up in onFragmentCreated, then an optional view is padded by the status bar.
 */
package com.ixvivan.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/** Fragment whose view is the binding named by the type argument, with a view model. */
abstract class BaseVmFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    abstract val mViewModel: VM

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mViewBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against container but not attached; the fragment manager adds the root itself.
        mViewBinding = BindingReflection.inflate(javaClass, inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
        // After subclass setup, so the inset view may come from the binding.
        getStatusBarInsetView()?.let { StatusBarInsets.padByStatusBar(it) }
    }

    /** Runs once the binding's view is created. */
    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    /** The view padded at its top by the status bar; none by default. */
    open fun getStatusBarInsetView(): View? = null

    fun showLoading() {
        // No text, so only the spinner shows; with no activity nothing happens.
        activity?.let { LoadingView.show(it, null) }
    }

    fun dismissLoading() {
        activity?.let { LoadingView.dismiss(it) }
    }
}
