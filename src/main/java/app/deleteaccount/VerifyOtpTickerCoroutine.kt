/*
 * Counts resendTimer down once per second from a ticker channel; at 0 it resets to 60 and cancels
 * otpVerificationJob.
 */
package app.deleteaccount

import kotlinx.coroutines.channels.ticker

suspend fun VerifyOtpViewModel.verifyOtpTicker(){
    val tickerChannel = ticker(1000)
    try {
        for (remainingTime in tickerChannel) {
            if (resendTimer.value == 0) {
                //If timer reaches 0 set it back to 60 and cancel
                //the job
                resendTimer.value=60
               // Inside that job, the next receive throws CancellationException, which is
               // rethrown; finally then stops the ticker.
               otpVerificationJob?.cancel()
            } else {
                resendTimer.value=resendTimer.value -1
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
        throw e
    }finally {
        tickerChannel.cancel()
    }

}
