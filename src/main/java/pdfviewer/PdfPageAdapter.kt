/*
 * Lists one item per PDF page, each showing a zoomable image view whose decoders render that page
 * from the file. The holder's position is the page number, and a recycled holder is unbound
 * through onViewRecycled.
 */
package pdfviewer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.BindingViewHolder
import app.base2.ItemViewHolder
import app.ui.binding.ScaledImageBinding
import app.pdf.PdfPageDecoder
import app.pdf.PdfRegionDecoder
import com.allaro.education.R
import com.davemorrissey.labs.subscaleview.ImageSource
import java.io.File

class PdfPageAdapter(private val pdfFile: File?, private val pageCount: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by the decoder factories each time they run, so a new value applies to decoders created
     * after the change.
     */
    var maxScale = 3.0f

    override fun getItemCount(): Int {
        return pageCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder<Int>).bindItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PdfPageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_pdf_page, parent, false))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ItemViewHolder<*>).onUnbind()
    }

    inner class PdfPageViewHolder(
        binding: ScaledImageBinding
    ) : BindingViewHolder<ScaledImageBinding, Int>(binding) {

        override fun bindItem(item: Int) {
            // With no file, the image view is left without a source or decoders.
            if (pdfFile != null) {
                // Decoders render the page of this holder's position from the PDF file
                binding.image.setBitmapDecoderFactory {
                    // bindingAdapterPosition is read when the view calls the factory, not at bind
                    // time. At bind time, item holds the same page number.
                    PdfPageDecoder(bindingAdapterPosition, this@PdfPageAdapter.pdfFile, maxScale)
                }
                binding.image.setRegionDecoderFactory {
                    PdfRegionDecoder(bindingAdapterPosition, this@PdfPageAdapter.pdfFile, maxScale)
                }
                binding.image.setImage(ImageSource.uri(pdfFile.absolutePath))

            }
        }
    }

}
