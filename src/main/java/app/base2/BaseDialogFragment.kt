/*
 * Base dialog fragment that gets its view model injected and shows or hides the host activity's
 * progress dialog as the view model's loading flow changes. It also inflates a data-binding layout
 * tied to the view lifecycle and sizes the window as a fraction of the display. The order matters:
 * onAttach sets the progress listener, onCreate injects before viewModel is read, onCreateView
 * fills dataBinding, onViewCreated calls the subclass hooks, and onDestroyView drops the listener.
 */
package app.base2

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import coroutines.launch
import dialogs.AppDialogFragment
import dagger.android.support.AndroidSupportInjection

abstract class BaseDialogFragment<VM : BaseViewModel, Binding : ViewDataBinding> :
    AppDialogFragment() {

    // region Protected Fields

    lateinit var dataBinding: Binding
    lateinit var viewModel: VM

    protected open val useRatioSize: Boolean = true
    protected open val widthRatio: Double = 0.75
    protected open val heightRatio: Double = 0.75
    protected open val gravity: Int = Gravity.CENTER

    // endregion

    // region Protected Abstract Fields

    protected abstract val layoutResource: Int
    protected abstract val errorMessage: String

    // endregion

    // region Protected Abstract Methods

    protected abstract fun initViews()
    protected abstract fun bindViewModel(viewLifecycleOwner: LifecycleOwner)

    // endregion

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a BaseActivity host gets progress callbacks; any other host leaves the listener
        // null, so loading changes are ignored.
        if (context is BaseActivity<*, *>) {
            progressListener = context
        }
    }

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {

        // Injection comes before the loading collector below, because that collector reads
        // viewModel.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        launch(true) {
            viewModel.loadingFlow
                .collect { loading ->
                    if (loading) {
                        progressListener?.showProgressDialog()
                    } else {
                        progressListener?.dismissProgressDialog()
                    }
                }
        }

        setHasOptionsMenu(false)
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dataBinding = try {
            DataBindingUtil.inflate(inflater, layoutResource, container, false)
        } catch (e: Exception) {
            // Any inflation failure is rethrown carrying the subclass's own errorMessage as its
            // message.
            throw RuntimeException(errorMessage, e)
        }
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dataBinding.root
    }

    final override fun onDestroyView() {
        // Clearing the listener here leaves no activity reference once the view is gone, so later
        // loading changes do nothing.
        progressListener = null
        super.onDestroyView()
    }

    @CallSuper
    final override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            val size = Point()
            windowManager.defaultDisplay.getSize(size)
            val width = size.x
            val height = size.y
            // On a 1080x1920 display with the default ratios, the window is 810x1440. With
            // useRatioSize off, the width stays 810 and the height wraps its content.
            if (useRatioSize) setLayout((width * widthRatio).toInt(), (height * heightRatio).toInt())
            else setLayout((width * widthRatio).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(gravity)
        }
    }

    @CallSuper
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        bindViewModel(viewLifecycleOwner)
    }

    // region Private Fields

    private var progressListener: BaseActivity<*, *>? = null

    // endregion
}
