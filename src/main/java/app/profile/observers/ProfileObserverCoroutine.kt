/*
 * Loops over the profile view model's messageEvents and ignores each event's content. When
 * connected, it navigates to OTP verification with an empty bundle; otherwise it shows a
 * not-connected toast. Exceptions are printed and rethrown, so cancellation still reaches the
 * caller.
 */
package app.profile.observers

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.network.NetworkState
import app.profile.main.ProfileMainViewModel
import com.allaro.education.R
import com.allaro.education.ui.profile.main.ProfileMainFragment

suspend fun ProfileMainFragment.ProfileObserverCoroutine() {
    try {
        for (event in (viewModel as ProfileMainViewModel).messageEvents) {
            if (NetworkState.connectionStatus.value) {
                val bundle = Bundle()
                findNavController().navigate(R.id.action_profileFragment_to_verifyOtpFragment, bundle, null)
            } else {
                Toast.makeText(requireContext(), R.string.not_connected_to_internet, Toast.LENGTH_SHORT).show()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}
