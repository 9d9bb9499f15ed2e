/*
 * Base bottom-sheet dialog that inflates the subclass's data-binding layout, makes it the content,
 * and sets the window to resize for the soft keyboard. It then hands off to setUpViews.
 */
package app.base2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetDialog<Binding : ViewDataBinding>(
    context: Context,
) : BottomSheetDialog(context) {

    lateinit var dataBinding: Binding
    protected abstract val layoutResource: Int
    protected abstract fun setUpViews()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), layoutResource, null, false)

        setContentView(dataBinding.root)

        window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Runs last, so subclasses can already use dataBinding here.
        setUpViews()
    }
}
