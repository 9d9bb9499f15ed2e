package af

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solralor.testengine.models.testreport.TestReportResponse
import com.solralor.testengine.ui.response_sheet.TabsPagerAdapter.PageHolder

/**
 * The combined report's pages: paper-wise (each paper's score), subject-wise and chapter-wise (of
 * the selected paper, or of the overall result when none is selected). Each page is a list of
 * two-line rows.
 */
class TestReportMainAdapter : RecyclerView.Adapter<PageHolder>() {

    var report: TestReportResponse? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The selected paper's test id (a paper button's tag). */
    var paperId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun getPageTitle(position: Int): String = PAGE_TITLES[position]

    /** The report's papers as (test id, "Paper n"), for the paper buttons. */
    fun papers(): List<Pair<String, String>> = (report?.let { json(it).getAsJsonArray("paper_wise_result") } ?: JsonArray())
        .map { it.asJsonObject }.map { it.get("test_id").asString to "Paper ${it.get("paper_number").asInt}" }

    override fun getItemCount(): Int = PAGE_TITLES.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder = PageHolder.create(parent)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.list.adapter = RowsAdapter(report?.let { rows(json(it), position) }.orEmpty())
    }

    /** The rows (title, figures) of page [position] of the report [r] as the server sent it. */
    private fun rows(r: JsonObject, position: Int): List<Pair<String, String>> {
        val papers = r.getAsJsonArray("paper_wise_result") ?: JsonArray()
        val shown = papers.map { it.asJsonObject }.firstOrNull { it.get("test_id").asString == paperId }
            ?: r.getAsJsonObject("overall_result")
        val subjects = (shown.getAsJsonArray("subject_wise_result") ?: JsonArray()).map { it.asJsonObject }
        return when (position) {
            0 -> papers.map { it.asJsonObject }.map { p ->
                "Paper ${p.get("paper_number").asInt}: ${p.get("exam_name")?.asString.orEmpty()}" to score(p.getAsJsonObject("cumulative_result"))
            }
            1 -> subjects.map { s -> s.get("name").asString to score(s) }
            else -> subjects.flatMap { s -> (s.getAsJsonArray("chapter_list") ?: JsonArray()).map { it.asJsonObject } }.map { c ->
                c.get("chapter_name").asString to
                    "Correct ${c.get("correct").asInt}, attempted ${c.get("attempted_questions").asInt}/${c.get("total_questions").asInt}"
            }
        }
    }

    private fun score(s: JsonObject): String =
        "${s.get("user_score").asString}/${s.get("total_score").asString}: correct ${s.get("correct").asInt}, " +
            "incorrect ${s.get("incorrect").asInt}, attempted ${s.get("attempted").asInt}/${s.get("total_questions").asInt}"

    private class RowsAdapter(val rows: List<Pair<String, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = rows[position].first
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = rows[position].second
        }
    }

    companion object {
        val PAGE_TITLES = listOf("Paper-wise", "Subject-wise", "Chapter-wise")
    }
}

/** The report as the server sent it (the models keep their fields private). */
private fun json(report: TestReportResponse): JsonObject = Gson().toJsonTree(report).asJsonObject
