/*
 * Serves tiles of one PDF page to the subsampling image view. init opens the file, renderer and
 * page into the three fields. decodeRegion renders requested areas from that open page, and
 * recycle closes everything. The calls must come in that order, because later methods dereference
 * the fields with !!.
 */
package app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder
import java.io.File
import java.io.IOException

class PdfRegionDecoder(
    val pageIndex: Int,
    val file: File,
    val scale: Float
) : ImageRegionDecoder {

    var pfd: ParcelFileDescriptor? = null
    var renderer: PdfRenderer? = null
    var currentPage: PdfRenderer.Page? = null

    override fun init(context: Context, uri: Uri): Point {
        pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        renderer = try { PdfRenderer(pfd!!) } catch (e: Throwable) { pfd!!.close(); throw e }
        currentPage = try { renderer!!.openPage(pageIndex) } catch (e: Throwable) { renderer!!.close(); pfd!!.close(); throw e }
        return Point(
            (currentPage!!.width * scale + 0.5f).toInt(),
            (currentPage!!.height * scale + 0.5f).toInt()
        )
    }

    /**
     * rect is in the scaled full-size coordinates reported by init, and i is the sample size. A
     * 512x512 rect at i = 2 yields a 256x256 bitmap.
     */
    override fun decodeRegion(rect: Rect, i: Int): Bitmap {
        val bmpWidth = (rect.width() / i)
        val bmpHeight = (rect.height() / i)

        val bitmap = Bitmap.createBitmap(
            bmpWidth,
            bmpHeight,
            Bitmap.Config.ARGB_8888
        )

        val transformMatrix = Matrix()
        // This scales page points to sampled pixels and shifts the rect's corner to the origin.
        // With scale 2, i 2 and rect.left 400, page x 300 maps to 300 − 200 = 100.
        transformMatrix.setScale(scale / i, scale / i)
        transformMatrix.postTranslate(
            -rect.left / i.toFloat(), -rect.top / i.toFloat()
        )

        currentPage!!.render(
            bitmap,
            null,
            transformMatrix,
            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
        )
        return bitmap
    }

    override fun recycle() {
        currentPage!!.close()
        renderer!!.close()
        try {
            pfd!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun isReady(): Boolean {
        return true
    }
}
