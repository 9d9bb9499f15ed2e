/*
 * Reads the new user's id and password from the navigation arguments and seeds live data with the
 * reset-password flag.
 */
package auth.signup.success

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import kotlinx.coroutines.channels.Channel

class SuccessViewModel(args: SuccessFragmentArgs, override val dataManager: DataManager) : BaseViewModel(dataManager) {

    val userId = args.metaData.userId
    val password = args.metaData.password
    // Conflated channel (capacity -1) signalling navigation back to login
    val loginEvents = Channel<Unit>(Channel.CONFLATED)
    val resetPasswordFlag = MutableLiveData(args.isResetPasswordEvent)

    override fun refresh() {}
}
