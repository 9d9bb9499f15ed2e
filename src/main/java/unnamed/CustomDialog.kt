/*
 * Shows a dialog whose texts, optional action button, cancel behaviour and lifecycle tie-in come
 * from a Builder. The layout is inflated when the dialog is constructed and filled in onCreate. In
 * onStart the window is sized to three quarters of the screen width and centred. When the Builder
 * holds a lifecycle, the dialog dismisses itself once that lifecycle is destroyed.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.binding.ResultActionsBinding
import com.allaro.education.R

class CustomDialog(private val builder: Builder) : Dialog(builder.context) {

    /**
     * Inflated with no parent, so the window's size comes from the setLayout call in onStart, not
     * from the layout's root params.
     */
    private val binding: ResultActionsBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_custom,
            null,
            false
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.run{
            val positiveButton = actionButton
            subtitleText.text= builder.title
            titleText.text= builder.message
            // The button only becomes visible and clickable when positiveText is set. Otherwise it
            // keeps the visibility the layout gives it.
            builder.positiveText?.let {
                positiveButton.text= it
                positiveButton.setOnClickListener {
                    // The action receives this dialog so it can dismiss it. With a null action, a
                    // click does nothing.
                    builder.positiveAction?.invoke(this@CustomDialog)
                }
                positiveButton.visibility = View.VISIBLE
            }
        }

        // The framework requires requestWindowFeature to run before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(builder.cancelable)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        builder.lifecycle?.let { dismissStandardDialogOnLifeCycleDestroy(it) }

    }

    // Closes the dialog when the given lifecycle is destroyed
    private fun dismissStandardDialogOnLifeCycleDestroy(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismiss()
            }
        })
    }

    class Builder(val context: Context) {
        /**
         * Both texts are read in onCreate. Leaving either unset makes showing the dialog throw.
         */
        lateinit var title: String
        lateinit var message: String
        var positiveText: String? = null
        var positiveAction: ((Dialog) -> Unit)? = null
        var lifecycle: Lifecycle? = null
        /**
         * When false, neither the back key nor a tap outside the dialog dismisses it.
         */
        var cancelable: Boolean = true
    }



    override fun onStart() {
        super.onStart()
        window!!.run {
            val size = Point()
            val display: Display = windowManager.defaultDisplay
            display.getSize(size)
            // For example, a display 1080 pixels wide gives a dialog width of 810.
            val width = (size.x * 0.75).toInt()

            // 75% of the screen width, height wraps the content
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // center the content on the screen
            setGravity(Gravity.CENTER)

        }
    }
}
