package signup

import app.coroutine.CoroutineLauncher
import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment

suspend fun EnterMobileNoFragment.resetInput() {
    // Each mobile number change clears the error, so stale messages vanish while typing.
    CoroutineLauncher.collectObservable(viewModel.mobileNo) {
        viewModel.errorMessage.value = ""
    }
}
