package pdfviewer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base2.BindingViewHolder
import app.base2.ItemViewHolder
import app.ui.binding.ScaledImageBinding
import extensions.inflateBinding
import com.allaro.education.R
import com.davemorrissey.labs.subscaleview.ImageSource
import java.io.File

/**
 * One item per PDF page, with pageCount as the item count. A null pdfFile leaves every page image
 * unset.
 */
class PdfPageAdapter(private val pdfFile: File?, private val pageCount: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var maxScale = 3.0f

    override fun getItemCount(): Int {
        return pageCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PdfPageViewHolder(parent.inflateBinding(R.layout.item_pdf_page))
    }

    /**
     * Every holder must be an ItemViewHolder; this cast and the one in onBindViewHolder throw
     * otherwise.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ItemViewHolder).onUnbind()
    }

    inner class PdfPageViewHolder(
        binding: ScaledImageBinding
    ) : BindingViewHolder<ScaledImageBinding>(binding) {

        override fun bind(item: Any?) {
            item as Int
            if (pdfFile != null) {
                // Decoders render the page of this holder's position from the PDF file
                binding.image.setBitmapDecoderFactory {
                    // The position is read when the factory builds a decoder, not at bind time, so
                    // it follows the holder's current adapter position.
                    PdfBitmapDecoder(this@PdfPageAdapter.pdfFile, bindingAdapterPosition)
                }
                binding.image.setRegionDecoderFactory {
                    PdfRegionDecoder(this@PdfPageAdapter.pdfFile, bindingAdapterPosition)
                }
                binding.image.setImage(ImageSource.uri(pdfFile.absolutePath))

            }
        }
    }

}
