package app.onboarding.viewmodel

import app.base.utils.trySendCatching
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import coroutines.launch
import kotlinx.coroutines.channels.Channel

/**
 * The onboarding pager's view model, shared by OnBoardingActivity and its three pages: Next moves
 * to the next page, Skip and the last page's button mark the onboarding done and lead to
 * authentication.
 */
class OnBoardingViewModel(override val dataManager: DataManager) : BaseViewModel(dataManager) {
    val pageChannel = Channel<Int>(Channel.CONFLATED)
    val authChannel = Channel<Unit>(Channel.CONFLATED)
    /** Click ids from the pages' bindings (2 = Skip). */
    val clickChannel = Channel<Int>(Channel.CONFLATED)
    /** The pager's page, kept in step by OnBoardingActivity. */
    var currentPage = 0
    val logoutHelper: DataManager get() = dataManager

    init {
        launch {
            for (id in clickChannel) {
                if (id == 2) onNext()
            }
        }
    }

    /** Next: the following page. */
    fun performClick() {
        pageChannel.trySendCatching(currentPage + 1)
    }

    /** Done or Skip: the onboarding is not shown again; authentication opens. */
    fun onNext() {
        launch {
            dataManager.setIsBoardingCompleted(true)
            authChannel.send(Unit)
        }
    }

    override fun refresh() {}
}
