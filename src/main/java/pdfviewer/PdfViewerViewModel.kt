/*
 * Holds the viewer's arguments and a conflated downloadChannel that keeps only the newest unread
 * saved file, so sending never suspends.
 */
package pdfviewer

import app.base2.BaseViewModel
import logout.AppDependencies
import java.io.File
import kotlinx.coroutines.channels.Channel

class PdfViewerViewModel(
    dataManager: AppDependencies,
    @JvmField val args: PdfViewerFragmentArgs
) : BaseViewModel(dataManager){

    val downloadChannel = Channel<File>(Channel.CONFLATED)

    override fun refresh() {

    }

}
