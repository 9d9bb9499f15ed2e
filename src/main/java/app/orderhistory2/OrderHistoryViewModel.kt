/*
 * Keeps the order history in a state flow and loads it through the data manager, both at
 * construction and on each refresh, under the default loading wrapper. It also turns a receipt URL
 * into a cached pdf file that other code in the package sends on receiptChannel.
 */
package app.orderhistory2

import androidx.core.net.toUri
import coroutines.launch
import app.base.utils.downloadIntoFile
import app.base.utils.withLoadingDefault
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.profile.OrderData
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.unwrap

class OrderHistoryViewModel(override val dataManager: DataManager) :
    BaseViewModel(dataManager) {
    val orders = MutableStateFlow<List<OrderData>>(emptyList())
    val navigationChannel = Channel<File>(Channel.CONFLATED)
    /**
     * Each value holds a page count, the pdf file and a title. Because the channel is conflated,
     * an unread value is replaced by a newer one.
     */
    val receiptChannel = Channel<Triple<Int, File, String>>(Channel.CONFLATED)
    override fun refresh() {
        launch {
            withLoadingDefault {
                orders.value = dataManager.getOrderHistory().unwrap()
            }
        }
    }

    init {
        launch {
            withLoadingDefault {
                orders.value = dataManager.getOrderHistory().unwrap()
            }
        }
    }

    // Downloads the pdf into the cache once; later calls reuse the cached file
    internal suspend fun downloadPdfFile(url: String?): File {
        // The last path segment names the cached file, so two URLs that end in the same segment
        // share one file. A null URL, or one with no path, throws here.
        val fileName = url?.toUri()?.lastPathSegment ?: throw Exception("Unable to download pdf")
        // If java.net.URL cannot parse the string, this yields null and the code falls through to
        // the IllegalArgumentException.
        withContext(Dispatchers.IO) { runCatching { URL(url) }.getOrNull() }?.let {
            val file = File(dataManager.applicationContext.cacheDir, "eduapp/${fileName}.pdf")
            if (!file.exists()) downloadIntoFile(file, it)
            return file
        }
        throw IllegalArgumentException("Invalid pdf url")

    }
}
