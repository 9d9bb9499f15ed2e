package auth.signup.success

import androidx.lifecycle.i0
import app.base2.BaseViewModel
import bi.w_2
import com.allaro.datamanager.DataManager

class SuccessViewModel(args: SuccessFragmentArgs, val dataManager: DataManager) : BaseViewModel(dataManager) {

    /**
     * userId and password are read once from the args, at construction.
     */
    val userId = args.metaData.userId
    val password = args.metaData.password
    // Conflated channel (capacity -1) signalling navigation back to login
    val loginEvents = w_2.c(-1, null, 6)
    /**
     * Starts from the isResetPasswordEvent argument.
     */
    val resetPasswordFlag = i0(args.isResetPasswordEvent)

    override fun initialize() {}
}
