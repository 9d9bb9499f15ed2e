/*
 * Copies the viewer's PDF into local storage, has the copy scanned and sends it to
 * downloadChannel. A missing source file or a null save result sends nothing.
 */
package pdfviewer

import app.base.utils.savePdfInLocalStorage
import app.base.utils.scanFile
import app.base.utils.trySendCatching

internal suspend fun PdfViewerViewModel.downloadPdf(){

    if (args.file.exists()){

        val saved = savePdfInLocalStorage(
            file = args.file,
            context = dataManager.applicationContext, 
            parentFolderName =  "cnaps",
            fileName = args.file.name, 
            childFolder = "pdfs") ?: return


        saved
            .scanFile(dataManager.applicationContext)

        downloadChannel.trySendCatching(saved)

    }
}
