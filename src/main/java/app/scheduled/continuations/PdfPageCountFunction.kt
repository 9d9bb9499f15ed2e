/*
 * Opens the file read-only and returns its PDF page count, closing the renderer and then the
 * descriptor even when reading the count throws.
 */
package app.scheduled.continuations

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

class PdfPageCountFunction(private val file: File) {
    operator fun invoke(): Int {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            val renderer = PdfRenderer(descriptor)
            try {
                renderer.pageCount
            } finally {
                renderer.close()
            }
        }
    }
}
