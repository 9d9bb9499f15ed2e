/*
 * Hosts the onboarding pager and lets OnBoardingViewModel drive it. onFreshStart attaches the
 * injected adapter and copies each selected page into viewModel.currentPage. initObservers moves
 * the pager to each page number read from pageChannel. Any value read from authChannel opens
 * AuthenticationActivity and finishes this activity.
 */
package com.allaro.education.ui.onboarding

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.base2.BaseActivity
import com.allaro.education.R
import com.allaro.education.ui.authentication.AuthenticationActivity
import app.ui.binding.PagerBinding
import javax.inject.Inject
import coroutines.launch as start
import app.onboarding.viewmodel.OnBoardingViewModel as ButtonState
import app.onboarding.OnBoardingPagerAdapter

class OnBoardingActivity : BaseActivity<PagerBinding, ButtonState>() {
    override fun handleApiLogout() {
        // A logout requested by the API is handed to the view model's logoutHelper, the same path
        // as a user logout.
        viewModel.logoutHelper.logoutCallFromUser()
    }


    private val tag = "OnBoardingActivity"

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getLayoutResource() = R.layout.activity_on_boarding
    override fun onFreshStart() {
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { viewModel.currentPage = position }
        })
        // With saving disabled, ViewPager2 does not restore its own page or adapter state after
        // recreation.
        binding.pager.isSaveEnabled = false
    }

    override fun initObservers() {
        start(true) {
            try {
                for (namePicPage in viewModel.pageChannel) {
                    binding.run {
                        // Changing the item also fires onPageSelected above. Sending 2 on
                        // pageChannel therefore ends with viewModel.currentPage = 2.
                        pager.setCurrentItem(namePicPage)
                    }
                }
            } catch (exception: Exception) {
                // The exception is logged and then rethrown, so the coroutine still fails rather
                // than ignoring the error.
                exception.printStackTrace()
                throw exception
            }
        }
        start(true) {
            try {
                // The event's value is not used; any item received starts the navigation.
                for (event in viewModel.authChannel) {
                    Intent(this@OnBoardingActivity, AuthenticationActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }.also { intent ->
                        startActivity(intent)
                        // Finishing removes onboarding, so going back does not return to it.
                        finish()
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                throw exception
            }
        }
    }

    override val screenName: String get() {
        return tag
    }

    /**
     * Field injection must fill the adapter before onFreshStart reads it.
     */
    @Inject
    lateinit var adapter: OnBoardingPagerAdapter
}
