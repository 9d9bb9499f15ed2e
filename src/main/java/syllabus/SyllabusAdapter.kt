package syllabus

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allaro.education.R
import com.solralor.testengine.models.ChapterData

/** The selected subject's chapters, one name per row (item_recycler_syllabus). */
class SyllabusAdapter : ListAdapter<ChapterData, SyllabusAdapter.ChapterHolder>(ChapterData.ChapterDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<ChapterData>) {

    class ChapterHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChapterHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycler_syllabus, parent, false) as ViewGroup)

    override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
        (holder.view.getChildAt(0) as TextView).text = getItem(position).getChapterName()
    }
}
