package com.allaro.education.ui.authentication.login

import android.text.method.LinkMovementMethod
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.fragment.app.t0_2
import androidx.navigation.fragment.findNavController

import app.ui.binding.ExamFormBinding

import app.base2.BaseFragment

import app.login.TermsClickableSpan
import app.login.PrivacyClickableSpan
import app.login.LoginViewModel

import app.base.utils.launchWithLifecycle

import com.allaro.education.R

class LoginFragment : BaseFragment<LoginViewModel, ExamFormBinding>() {

    override val fragmentTag: String = "LoginFragment"
    override val screenName: String = "Login"
    override val analyticsName: String = "Login"
    override val layoutResource: Int = R.layout.fragment_login
    override fun onCollectingStart(owner: t0_2) {
        launchWithLifecycle(true) {
            viewModel.navigation.collect { findNavController().navigate(it) }
        }
        launchWithLifecycle(true) {
            viewModel.errorMessage.collect {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
        launchWithLifecycle(true) {
            viewModel.resetPassword.collect { findNavController().navigate(it) }
        }
    }

    override fun initViews() {
        binding.y(viewModel)
        binding.iconImage.setOnClickListener { viewModel.showWaiverButton() }
        binding.hintText.setOnClickListener { viewModel.onWaiveCodeClick() }
        // The result reads: terms text, a space, the terms link, " and ", the privacy link, then a
        // trailing space.
        val str = buildSpannedString {
            append(getString(R.string.terms_policy_text))
            append(" ")

            // "Terms and Conditions": black, clickable and bold
            color(ContextCompat.getColor(requireContext(), R.color.black)) {
                // Each span gets its own instance holding this fragment, so it is rebuilt whenever
                // initViews runs.
                inSpans(TermsClickableSpan(this@LoginFragment)) {
                    bold { append(getString(R.string.terms_and_condition)) }
                }
            }

            // This separator is a literal rather than a string resource, so it is not translated
            // with the surrounding strings.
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
        binding.nameLabel.text = str
    }
}
