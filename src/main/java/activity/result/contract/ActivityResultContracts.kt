package activity.result.contract

import android.annotation.SuppressLint
import android.os.Build
import android.os.ext.SdkExtensions
import launcher.CoroutineLauncher

object ActivityResultContracts {

    fun validateInput(input: CoroutineLauncher) {
        if (input is SpecificLauncher) {
            val data = input
        }
    }

    /**
     * Convenience static method  that returns whether the Photo Picker is currently available.
     */
    // Available from API 33, or on API 30+ with SDK extension level 2
    @SuppressLint("ClassVerificationFailure", "NewApi")
    fun isPhotoPickerAvailable(): Boolean {
        // && binds tighter than ||, so this reads API 33+, or API 30+ with extension 2+. SDK_INT
        // is tested first, so getExtensionVersion never runs below API 30.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2
    }
}
