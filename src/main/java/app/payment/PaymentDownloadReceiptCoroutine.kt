package app.payment

import app.base.utils.SavePdfBlock
import app.base.utils.ParseUrlBlock
import app.base.utils.downloadIntoFile
import app.base.utils.scanFile
import app.base.utils.withLoadingDefault
import com.solralor.base.exceptions.DisplayableException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads the order's receipt once into the cache, saves a copy to the app's pdf folder and
 * sends that copy on pdfChannel.
 */
internal fun PaymentSuccessFullViewModel.downloadReceipt() {
    launch {
        withLoadingDefault {
            paymentReceipt.paymentReceipt.let { url ->
                val pdfUrl = withContext(Dispatchers.IO, ParseUrlBlock(url))
                    ?: throw DisplayableException("Invalid pdf url")
                val file = File(
                    dataManager.cacheDir,
                    "pdfs/${paymentReceipt.orderId}.pdf"
                )
                // The cache file is keyed by orderId, so an existing file is reused without
                // downloading.
                if (!file.exists()) downloadIntoFile(file, pdfUrl)
                // If the download left no file, stop quietly and send nothing on pdfChannel.
                if (!file.exists()) return@withLoadingDefault
                // Save the cached pdf into the app's pdf folder, scan it and hand it to the UI
                pdfChannel.send(
                    withContext(
                        Dispatchers.IO,
                        SavePdfBlock(
                            file,
                            dataManager.applicationContext,
                            "eduapp",
                            paymentReceipt.orderId,
                            pdfDirectory = "pdfs"

                        )
                    ).also {
                        // The saved copy is scanned before it is sent to the UI.
                        scanFile(it, dataManager.applicationContext)
                    }
                )
            }

        }
    }
}
