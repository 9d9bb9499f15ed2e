/*
 * Renders one page of a PDF file into a single bitmap for the subsampling image view. The page
 * comes from the constructor's file and index, and the uri passed in is ignored. The bitmap size
 * is the page size times scale.
 */
package app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder
import java.io.File

class PdfPageDecoder(
    val pageIndex: Int,
    val file: File,
    val scale: Float
) : ImageDecoder {
    override fun decode(context: Context, uri: Uri): Bitmap {

        val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        // If the renderer cannot be built, the descriptor is closed before the error is rethrown.
        val renderer = try { PdfRenderer(pfd) } catch (e: Throwable) { pfd.close(); throw e }

        val page = try { renderer.openPage(pageIndex) } catch (e: Throwable) { renderer.close(); pfd.close(); throw e }

        // Adding 0.5 before truncating rounds to the nearest pixel. A 595-wide page at scale 1.5
        // gives 892.5 + 0.5 = 893.
        val bitmap = Bitmap.createBitmap(
            (page.width * scale + 0.5).toInt(),
            (page.height * scale + 0.5f).toInt(),
            Bitmap.Config.ARGB_8888
        )

        page.render(
            bitmap,
            null,
            null,
            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
        )

        page.close()
        renderer.close()
        pfd.close()

        return bitmap
    }
}
