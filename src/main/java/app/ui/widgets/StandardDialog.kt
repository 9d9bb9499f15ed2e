/*
 * Shows a centered dialog with no title bar whose text, buttons and cancelability come from a
 * Builder filled in before construction. onCreate binds title and message, reveals each button
 * only when its text is set, then installs the bound layout. onStart then sizes the window to
 * three quarters of the display width. Title and message must be assigned beforehand, since
 * reading an unset lateinit throws.
 */
package app.ui.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.base.ActionDialogBinding
import com.allaro.education.R

class StandardDialog(
    private val builder: Builder,
) : Dialog(builder.context) {
    /**
     * Inflated without a parent when the dialog is constructed, so the view already exists when
     * onCreate binds data into it.
     */
    private val binding: ActionDialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.dialog_standard, null, false,
    )

    class Builder(val context: Context) {
        lateinit var title: String
        lateinit var message: String
        var cancelable: Boolean = true
        var positiveText: String? = null
        var positiveListener: ((Dialog) -> Unit)? = null
        var negativeText: String? = null
        var negativeListener: ((Dialog) -> Unit)? = null

        // Sets the positive text and listener together; the negative pair is assigned through its
        // fields.
        fun setPositiveButton(text: String?, onClick: (Dialog) -> Unit) {
            positiveText = text
            positiveListener = onClick
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Color 0 is fully transparent, so only the layout's own background shows around the
        // content.
        window?.setBackgroundDrawable(ColorDrawable(0))
        binding.setMsg(builder.title)
        binding.setSubTitle(builder.message)
        // A button whose text stays null gets no click listener and keeps the visibility its
        // layout gives it.
        builder.positiveText?.let {
            binding.fortuneDialogMainBtn.text = it
            // Listeners receive this dialog rather than the button, so they can dismiss it
            // themselves.
            binding.fortuneDialogMainBtn.setOnClickListener { builder.positiveListener?.invoke(this) }
            binding.fortuneDialogMainBtn.visibility = View.VISIBLE
        }
        builder.negativeText?.let {
            binding.cancelBtn.text = it
            binding.cancelBtn.setOnClickListener { builder.negativeListener?.invoke(this) }
            binding.cancelBtn.visibility = View.VISIBLE
        }
        // Window features must be requested before content is set, which is why setContentView
        // comes last.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(builder.cancelable)
        super.onCreate(savedInstanceState)
        binding.root.let { view -> setContentView(view) }
    }

    override fun onStart() {
        super.onStart()
        val dialog = checkNotNull(window)
        val size = Point()
        dialog.windowManager.defaultDisplay.getSize(size)
        // Example: a display 1080 pixels wide yields an 810-pixel dialog, while the height follows
        // its content.
        dialog.setLayout((size.x * 0.75).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.setGravity(Gravity.CENTER)
    }

    companion object {
        const val NO_STYLE = 0
    }
}
