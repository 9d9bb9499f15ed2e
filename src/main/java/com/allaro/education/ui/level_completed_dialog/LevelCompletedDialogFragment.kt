/*
 * Shows the level-completed dialog with a celebration view and two buttons. Each button pops the
 * dialog off the navigation back stack and publishes a fragment result with canNavigate = true.
 * The two results use different request keys, so the screen underneath can tell which choice was
 * made by the key alone. onCreateView sets up the window before the base class inflates the
 * layout.
 */
package com.allaro.education.ui.level_completed_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.base2.BaseDialogFragment
import com.allaro.education.R
import app.ui.binding.LevelResultBaseBinding
import app.placeholder.PlaceholderViewModel
import extensions.wave

class LevelCompletedDialogFragment : BaseDialogFragment<PlaceholderViewModel, LevelResultBaseBinding>() {

    /**
     * Nothing is observed here; the dialog reacts only to button clicks.
     */
    override fun bindViewModel(viewLifecycleOwner: LifecycleOwner) {
    }

    override fun initViews() {
        dataBinding.konfettiLayout.celebrationView.wave()
        // Each button closes the dialog and tells the screen below where to go next.
        dataBinding.stayOnLevelResultButton.setOnClickListener {
            findNavController().popBackStack()
            // The bundle is the same for both buttons, so only the request key tells the listener
            // which button was pressed.
            setFragmentResult("navigateToResultPage", bundleOf("canNavigate" to true))
        }
        dataBinding.viewNextLevelExamDetailsButton.setOnClickListener {
            findNavController().popBackStack()
            setFragmentResult("navigateToNextLevelExamDetails", bundleOf("canNavigate" to true))
        }
    }

    /**
     * The layout is used by the base class when it creates dataBinding.
     */
    override val layoutResource: Int = R.layout.fragment_dialog_level_completed
    override val errorMessage: String
        get() = tag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature has to be requested before content is added to the window, so this runs
        // before super.onCreateView inflates the layout.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent background lets the layout's own shape show without the default dialog
        // frame.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private val tag = "LevelCompletedDialogFragment"

    companion object {
        const val DEFAULT_CODE = 0
    }
}
