package pdfviewer

import kotlinx.coroutines.Dispatchers
import launcher.CoroutineLauncher
import app.base.utils.SavePdfBlock
import utils.scanFile
import utils.trySendCatching

internal suspend fun PdfViewerViewModel.downloadPdf(){

    // When the source file is missing, nothing is saved and nothing is sent.
    if (args.file.exists()){

        val saved = CoroutineLauncher.runOn(Dispatchers.IO, SavePdfBlock(
            file = args.file,
            context = dataManager.applicationContext, 
            appName =  "cnaps",
            fileName = args.file.name, 
            folderName = "pdfs"))


        saved
            .scanFile(dataManager.applicationContext)

        // The channel is conflated, so a slow observer receives only the most recent saved file.
        downloadChannel.trySendCatching(saved)

    }
}
