/*
 * Downloads a payment receipt pdf into the cache under the order id. It then saves a copy to local
 * storage, scans that copy and sends it to pdfChannel.
 */
package app.payment

import app.base.utils.downloadIntoFile
import app.base.utils.savePdfInLocalStorage
import app.base.utils.scanFile
import app.base.utils.toURLOrNull
import app.base.utils.withLoadingDefault
import com.solralor.base.exceptions.DisplayableException
import coroutines.CoroutineLauncher
import java.io.File

internal fun PaymentSuccessFullViewModel.downloadReceipt() {
    CoroutineLauncher.launch(this) {
        withLoadingDefault {
            paymentReceipt.paymentReceipt.let { url ->
                val pdfUrl = url.toURLOrNull()
                    ?: throw DisplayableException("Invalid pdf url")
                // The file is named after the order id, so a cached file for the same order is
                // reused without a second download.
                val file = File(
                    dataManager.applicationContext.cacheDir,
                    "pdfs/${paymentReceipt.orderId}.pdf"
                )
                if (!file.exists()) downloadIntoFile(file, pdfUrl)
                // If the download left no file, the block ends without sending anything. It does
                // the same when savePdfInLocalStorage returns null.
                if (!file.exists()) return@withLoadingDefault
                // Save the cached pdf into the app's pdf folder, scan it and hand it to the UI
                pdfChannel.send(
                    (savePdfInLocalStorage(
                            file,
                            dataManager.applicationContext,
                            "eduapp",
                            paymentReceipt.orderId,
                            "pdfs"
                    ) ?: return@withLoadingDefault).also {
                        // The scan runs before the send, so the file is already scanned when it
                        // reaches pdfChannel.
                        it.scanFile(dataManager.applicationContext)
                    }
                )
            }

        }
    }
}
