package exams

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Robolectric has no PdfRenderer on SDK 35 (its native PDF processor is missing): this shadow plays
 * it for the tests. It reads the page count from the file's page tree and renders blank A4 pages.
 */
@Implements(PdfRenderer::class)
class PdfRendererStandIn {
    private var pageCount = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 maps each byte to exactly one character, so binary streams in the file decode
        // without errors and the regex still sees the ASCII keys; use closes the stream and with
        // it the descriptor.
        val text = ParcelFileDescriptor.AutoCloseInputStream(input).use { String(it.readBytes(), Charsets.ISO_8859_1) }
        // The (?!s) keeps page-tree nodes out: "/Type/Page" counts, "/Type /Pages" does not.
        pageCount = Regex("/Type\\s*/Page(?!s)").findAll(text).count()
        if (!text.startsWith("%PDF")) throw java.io.IOException("not a PDF")
    }

    @Implementation
    protected fun getPageCount(): Int = pageCount

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, null), ClassParameter.from(Int::class.java, index)
    )

    @Implementation
    protected fun close() = Unit

    @Implements(PdfRenderer.Page::class)
    class PageStandIn {
        @Implementation
        protected fun __constructor__(renderer: PdfRenderer?, index: Int) = Unit

        @Implementation
        protected fun getWidth(): Int = 595

        @Implementation
        protected fun getHeight(): Int = 842

        @Implementation
        protected fun render(destination: Bitmap, clip: Rect?, transform: Matrix?, renderMode: Int) = Unit

        @Implementation
        protected fun close() = Unit
    }
}
