/*
 * Runs a form screen with four dropdown fields whose choices come from view-model flows, and a
 * label with tappable terms and privacy links. observeViewModel starts one coroutine per stream:
 * list flows install fresh adapters, errors become messages, step changes reset terms acceptance,
 * and page events trigger navigation. Taps on the label's spans and page events from the view
 * model both end in the companion openWebPage.
 */
package app.school.detail

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import app.ui.binding.FormBindingBase
import com.allaro.education.R
import coroutines.CoroutineLauncher
import signup.additionaldetails.ActionAdditionalDetailsMainFragmentToWebViewFragment2
import signup.additionaldetails.AdditionalDetailsMainViewModel

class SchoolDetailFragment : BaseFragment<AdditionalDetailsMainViewModel, FormBindingBase>() {

    override val logTag: String = "SchoolDetailFragment"

    override val screenName: String = "schoolDetailFragment"

    override fun getLayoutId(): Int = R.layout.fragment_school_detail

    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launch(owner, true) {
            viewModel.schoolTypeList.collect {
                // Null or empty lists are skipped, so the adapter already on the field stays in
                // place.
                if (it.isNullOrEmpty()) return@collect
                binding.secondInputLayout.editText.apply {
                    val adapter =
                        ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, it)
                    (this as AutoCompleteTextView).setAdapter(adapter)

                }
            }

        }

        CoroutineLauncher.launch(owner, true) {
            viewModel.stateList.collect {
                if (it.isNullOrEmpty()) return@collect
                binding.thirdInputLayout.editText.apply {
                    val adapter =
                        ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, it)
                    (this as AutoCompleteTextView).setAdapter(adapter)

                }
            }
        }
        CoroutineLauncher.launch(owner, true) {
            viewModel.schoolAffiliationList.collect {
                if (it.isNullOrEmpty()) return@collect
                binding.fourthInputLayout.editText.apply {
                    val adapter =
                        ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, it)
                    (this as AutoCompleteTextView).setAdapter(adapter)
                }
            }
        }
        CoroutineLauncher.launch(owner, true) {
            for (error in viewModel.errorEvents) {
                showMessage(error)
            }
        }
        // Null installs an empty adapter.
        CoroutineLauncher.launch(owner, true) {
            // Unlike the other lists, empty emissions are not skipped here, so an empty list
            // replaces any choices already shown.
            viewModel.aboutCnapsList.collect {
                binding.firstInputLayout.editText.apply {
                    val adapter =
                        ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, it ?: listOf())
                    (this as? AutoCompleteTextView)?.setAdapter(adapter)
                }
            }
        }

        CoroutineLauncher.launch(owner, true) {
            viewModel.currentStep.collect {
                // Any emission clears acceptance, whatever the step value, so acceptance never
                // carries over a step change.
                viewModel.termsAccepted.value = false
            }
        }

        CoroutineLauncher.launch(owner, true) {
            // Each event carries (url, title) of a page to open
            try {
                // Each element is destructured into url and title and opened immediately.
                for ((url, title) in viewModel.openWebPageEvents) {
                    Companion.openWebPage(this@SchoolDetailFragment, url, title)
                }
            } catch (e: Exception) {
                // The exception is printed and then rethrown, so the failure still ends this
                // coroutine and no later page events are handled.
                e.printStackTrace()
                throw e
            }
        }
    }
    override fun setupViews() {
        binding.setAnswerStatus(viewModel)

        // Builds "<i_accept> <terms> and <privacy> ". For example, with a 9-character i_accept the
        // terms text starts at offset 10, and with 18 characters of terms its spans cover offsets
        // 10 to 28.
        val ssb = SpannableStringBuilder()
        ssb.append(getString(R.string.i_accept))
        ssb.append(" ")

        var colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.pink_100,
            ),
        )
        // index, spanIndex and boldSpanIndex all hold the same start offset, which is the length
        // before the terms text is appended.
        var index = ssb.length
        val termsClickableSpan = TermsClickableSpan(this)
        var spanIndex = ssb.length
        val tcBoldSpan = StyleSpan(Typeface.BOLD)
        var boldSpanIndex = ssb.length
        ssb.append(getString(R.string.terms_and_condition))
        // INCLUSIVE_EXCLUSIVE leaves the end open, so the " and " appended next gets no bold,
        // colour or click.
        ssb.setSpan(
            tcBoldSpan,
            boldSpanIndex,
            ssb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        ssb.setSpan(
            termsClickableSpan,
            spanIndex,
            ssb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        ssb.setSpan(colorSpan, index, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(" and ")
        // A new span object is needed because setting the same span again would move it off the
        // terms text onto the privacy text.
        colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.pink_100,
            ),
        )
        index = ssb.length
        val privacyCheckClickableSpan = PrivacyClickableSpan(this)
        spanIndex = ssb.length
        val pcBoldSpan = StyleSpan(Typeface.BOLD)
        boldSpanIndex = ssb.length
        ssb.append(getString(R.string.privacy_policy))
        ssb.setSpan(
            pcBoldSpan,
            boldSpanIndex,
            ssb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        ssb.setSpan(
            privacyCheckClickableSpan,
            spanIndex,
            ssb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        ssb.setSpan(colorSpan, index, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(" ")

        val ss = SpannedString(ssb)
        // Without LinkMovementMethod the clickable spans would still render, but taps would not
        // reach their onClick.
        binding.label.movementMethod = LinkMovementMethod.getInstance()
        binding.label.text = ss
    }

    companion object {
        /**
         * Shared by both link spans and the page-event loop. The generated action takes title
         * before url, and findNavController throws if the fragment is not inside a navigation
         * host.
         */
        fun openWebPage(fragment: SchoolDetailFragment, url: String, title: String) {
            val action =
                ActionAdditionalDetailsMainFragmentToWebViewFragment2(title,
                    url)
            fragment.findNavController().navigate(action)
        }
    }
}
