/*
 * Counts the pages of a pdf file by opening it read-only and passing it to a PdfRenderer.
 */
package app.orderhistory2

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

internal fun File.getPdfPageCount(): Int {
    val file = ParcelFileDescriptor.open(
        this,
        ParcelFileDescriptor.MODE_READ_ONLY
    )
    return file.use {
        val pdfRenderer = PdfRenderer(file)
        // The finally block closes the renderer even if reading the count throws, and use then
        // closes the descriptor.
        try {
            pdfRenderer.pageCount
        } finally {
            pdfRenderer.close()
        }
    }

}
