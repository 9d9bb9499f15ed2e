/*
 * Shows one kind of header row in the olympiad list. Every row is inflated from the same layout
 * through data binding. Its view holder sets two binding flags from the model and writes a note
 * into the status card's message, styling only the appended " School Admin." suffix. The spans are
 * built in a SpannableStringBuilder and then frozen into a SpannedString before they are shown.
 */
package app.landetix

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListAdapter
import app.base2.BindingViewHolder
import app.ui.binding.RegistrationStatusBinding
import com.allaro.education.R
import garretro.ExamMoreOlympiadHeaderModel

class OlympiadHeaderAdapter : BaseListAdapter<ExamMoreOlympiadHeaderModel>() {

    /**
     * viewType is ignored, so every row uses the header layout. attachToParent is false because
     * the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewDataBinding =
            DataBindingUtil.inflate<RegistrationStatusBinding>(LayoutInflater.from(parent.context), R.layout.item_exams_more_olympiads_header, parent, false)
        return HeaderViewHolder(viewDataBinding)
    }

    class HeaderViewHolder(binding: RegistrationStatusBinding) : BindingViewHolder<RegistrationStatusBinding, ExamMoreOlympiadHeaderModel>(binding) {
        override fun bindItem(item: ExamMoreOlympiadHeaderModel) {
            binding.run {
                // The cast lets the calls below resolve against RegistrationStatusBinding.
                this as RegistrationStatusBinding
                // The registration-open flag comes from isNotesLayoutVisible, and the selected
                // flag below comes from isOtherOlympiadsTitleVisible.
                setRegistrationOpen(item.isNotesLayoutVisible)
                setSelected(item.isOtherOlympiadsTitleVisible)
                val builder = SpannableStringBuilder()
                builder.append(itemView.context.getString(R.string.note_2))
                // The start is recorded after the note, so only the suffix is styled. If the note
                // is 10 characters, the 14-character suffix spans 10 to 24.
                val builderStart: Int = builder.length
                // This span applies bold style.
                val italicSpan = StyleSpan(Typeface.BOLD)
                builder.append(" School Admin.")
                val builderEnd: Int = builder.length
                // INCLUSIVE_EXCLUSIVE means text inserted at the start of the range would pick up
                // the style but text added at the end would not.
                builder.setSpan(
                    italicSpan,
                    builderStart,
                    builderEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // The text is copied into an immutable SpannedString before it is set on the view.
                val fontText = SpannedString(builder)
                statusCard.tvMessage.text = fontText
            }
        }
    }
}
