/*
 * Shows answer key items as pages in a ViewPager2 that only buttons can move. The view model's
 * item list feeds the adapter, and its currentIndex picks the page. The page callback writes the
 * shown position back to currentIndex, which keeps the two in step. Every button move goes through
 * selectPage's bounds check.
 */
package com.allaro.education.ui.answer_key

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import app.ui.binding.ToolbarPagerBinding

import app.base2.BaseFragment

import app.ui.answerkey.AnswerKeyFragmentArgs

import dalvatra.AnswerKeyAdapter

import answerkey3.AnswerKeyViewModel

import coroutines.launchWithLifecycle
import app.ui.answerkey.AnswerKeyFilterMenu

import com.allaro.education.R

class AnswerKeyFragment :
    BaseFragment<AnswerKeyViewModel, ToolbarPagerBinding>() {

    private val itemAnswerKey by navArgs<AnswerKeyFragmentArgs>()
    override val logTag: String = "AnswerKeyFragment"
    override val screenName: String = "AnswerKey"
    override val pageName: String = "AnswerKey"
    override fun getLayoutId(): Int = R.layout.fragment_answer_key
    val pageAdapter = AnswerKeyAdapter()

    override fun observeViewModel(owner: LifecycleOwner) {
        launchWithLifecycle(true) {
            viewModel.answerKeyItems.collect { pageAdapter.submitList(it) }
        }
        launchWithLifecycle(true) {
            viewModel.currentIndex.collect { selectPage(it) }
        }
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.viewPager.adapter = pageAdapter
        // Swipes are off, so the next, previous and overview buttons are the only ways to change
        // page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.currentIndex.value = position
            }
        })
        binding.nextButton.setOnClickListener { selectPage(binding.viewPager.currentItem + 1) }
        // The overview is the last page: with 5 items this selects index 4.
        binding.overviewButton.setOnClickListener { selectPage(pageAdapter.itemCount - 1) }
        binding.previousButton.setOnClickListener { selectPage(binding.viewPager.currentItem - 1) }
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        AnswerKeyFilterMenu(this).bind()
    }

    fun selectPage(index: Int) {
        // Out-of-range moves are dropped: on page 4 of 5, next asks for 5, which fails 0 until 5;
        // with no items every index fails.
        if (index !in 0 until pageAdapter.itemCount) return
        binding.viewPager.setCurrentItem(index, true)
    }
}
