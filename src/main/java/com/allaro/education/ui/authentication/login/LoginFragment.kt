/*
 * Sets up the login screen: it binds the form view model, wires navigation for the back icon and
 * the hint link, and builds a terms-and-privacy line with two tappable bold links. In
 * observeViewModel, three separate collectors handle navigation, general observers and password
 * reset. Each one is started by its own CoroutineLauncher.launch call.
 */
package com.allaro.education.ui.authentication.login

import android.os.Bundle
import android.text.method.LinkMovementMethod

import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController

import app.ui.binding.ExamFormBinding

import app.base2.BaseFragment

import app.login.TermsClickableSpan
import app.login.PrivacyClickableSpan
import app.login.LoginViewModel
import app.login.InitObserversCollector
import app.login.InitObserversNavigation
import app.login.ResetPasswordCollector

import coroutines.CoroutineLauncher

import com.allaro.education.R

class LoginFragment : BaseFragment<LoginViewModel, ExamFormBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val logTag: String = "LoginFragment"
    override val screenName: String = "Login"
    override val pageName: String = "Login"
    override fun getLayoutId(): Int = R.layout.fragment_login
    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launch(owner, true) {
            InitObserversNavigation(this@LoginFragment)()
        }
        CoroutineLauncher.launch(owner, true) {
            InitObserversCollector(this@LoginFragment)()
        }
        CoroutineLauncher.launch(owner, true) {
            ResetPasswordCollector(this@LoginFragment)()
        }
    }

    override fun setupViews() {
        binding.setFormViewModel(viewModel)
        binding.iconImage.setOnClickListener { findNavController().navigateUp() }
        binding.hintText.setOnClickListener {
            // The hint link opens mobile number entry with isResetPasswordEvent set to false,
            // which marks this as not a password reset.
            findNavController().navigate(
                R.id.action_loginFragment_to_enterMobileNoFragment,
                Bundle().apply { putBoolean("isResetPasswordEvent", false) }
            )
        }
        // The result reads: terms text, space, terms link, " and ", privacy link, trailing space.
        val str = buildSpannedString {
            append(getString(R.string.terms_policy_text))
            append(" ")

            // "Terms and Conditions": black, clickable and bold
            color(ContextCompat.getColor(requireContext(), R.color.black)) {
                // The click span sits inside the color span, so the tapped run is both black and
                // bold.
                inSpans(TermsClickableSpan(this@LoginFragment)) {
                    bold { append(getString(R.string.terms_and_condition)) }
                }
            }

            append(" and ")

            // "Privacy Policy": black, clickable and bold
            color(ContextCompat.getColor(requireContext(), R.color.black)) {
                inSpans(PrivacyClickableSpan(this@LoginFragment)) {
                    bold { append(getString(R.string.privacy_policy)) }
                }
            }

            append(" ")
        }
        // Set text to TextView
        binding.nameLabel.movementMethod = LinkMovementMethod.getInstance()
        // The LinkMovementMethod set just above is what lets the ClickableSpans receive taps;
        // without it the links show but do nothing.
        binding.nameLabel.text = str
    }
}
