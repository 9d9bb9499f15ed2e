/*
 * Binds the personal-details layout to the shared additional-details view model and keeps two of
 * its flows reflected in the screen. Each emitted class list becomes the suggestion adapter of the
 * input field. Each pending selection id is turned into a label and written back to the view
 * model's middleName.
 */
package app.signup.personaldetail

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.LifecycleOwner
import app.base2.BaseFragment
import app.ui.binding.BaseCheckoutBinding
import com.allaro.education.R
import com.allaro.education.R.id as IdRes
import coroutines.CoroutineLauncher
import signup.additionaldetails.AdditionalDetailsMainViewModel

internal class PersonalDetailFragment :
    BaseFragment<AdditionalDetailsMainViewModel, BaseCheckoutBinding>()
{
    override val logTag = TAG
    override val screenName = SCREEN_NAME
    override val pageName = ROUTE

    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launch(owner, true) {
            // A null list gives an empty adapter. If the field's edit text is not an
            // AutoCompleteTextView, no adapter is set.
            viewModel.classListFlow.collect { classList ->
                val adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    classList ?: emptyList()
                )

                ((binding.inputLayout.editText) as? AutoCompleteTextView)?.setAdapter(adapter)
            }
        }

        CoroutineLauncher.launch(owner, true) {
            // Any id other than male or female maps to the others string.
            viewModel.pendingSelection.collect { checkedId ->
                viewModel.middleName.value = when (checkedId) {
                    IdRes.male -> getString(R.string.male)
                    IdRes.female -> getString(R.string.female)
                    else -> getString(R.string.others)
                }
            }
        }
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_detail
    }

    companion object {
        private const val TAG = "PersonalDetailFragment"
        private const val SCREEN_NAME = "personalDetailFragment"
        private const val ROUTE = "personalDetailFragment"
    }
}
