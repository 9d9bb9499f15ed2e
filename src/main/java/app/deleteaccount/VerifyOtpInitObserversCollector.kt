/*
 * Collects the shared NetworkState connection status and passes each Boolean to
 * VerifyOtpNetworkStatusCollector, which updates the screen's error banner and label.
 */
package app.deleteaccount

import app.network.NetworkState
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment

class VerifyOtpInitObserversCollector (private val fragment: VerifyOtpFragment){

    suspend fun execute(){
        NetworkState.connectionStatus.collect {
            VerifyOtpNetworkStatusCollector(fragment).collect(it)
        }
    }
}
