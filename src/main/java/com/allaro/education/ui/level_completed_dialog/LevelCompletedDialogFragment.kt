package com.allaro.education.ui.level_completed_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.o_2
import androidx.fragment.app.t0_2
import app.base2.BaseDialogFragment
import com.allaro.education.R
import app.ui.binding.LevelResultBaseBinding
import app.placeholder.PlaceholderViewModel

class LevelCompletedDialogFragment : BaseDialogFragment<PlaceholderViewModel, LevelResultBaseBinding>() {

    override fun setUp(state: t0_2) {
    }

    override fun initViews() {
        o_2.w1(dataBinding.konfettiLayout.konfettiView)
        // Both buttons only close the dialog; neither one starts any other action here.
        dataBinding.stayOnLevelResultButton.setOnClickListener {
            dismiss()
        }
        dataBinding.viewNextLevelExamDetailsButton.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_dialog_level_completed
    override fun getErrorMessage(): String {
        return tag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title must be dropped and the window made transparent before the base class inflates
        // the layout, so these two calls stay ahead of super.onCreateView.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private val tag = "LevelCompletedDialogFragment"

    companion object {
        const val DEFAULT_CODE = 0
    }
}
