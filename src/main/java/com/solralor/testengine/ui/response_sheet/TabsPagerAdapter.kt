/*
 * Gives a RecyclerView one page per ExamResponse in subjects. json turns each response into a Gson
 * JsonObject. Its subject_name becomes the page title, and its user_answer_list feeds a nested
 * AnswersAdapter that shows one two-line row per answer. Setting subjects rebinds every page.
 */
package com.solralor.testengine.ui.response_sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solralor.testengine.models.exam_response.ExamResponse
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The response sheet's pages, one per subject (the tab shows the subject's name): each page lists
 * the subject's questions with the response given ("-" when skipped).
 */
class TabsPagerAdapter : RecyclerView.Adapter<TabsPagerAdapter.PageHolder>() {

    var subjects: List<ExamResponse> = emptyList()
        set(value) {
            field = value
            // The whole list is replaced without diffing, so every page is rebound after any
            // change.
            notifyDataSetChanged()
        }

    /**
     * The title is read from the JSON tree. A missing subject_name makes get return null, and
     * asString then throws.
     */
    fun getPageTitle(position: Int): String = json(subjects[position]).get("subject_name").asString

    override fun getItemCount(): Int = subjects.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder = PageHolder.create(parent)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Each bind builds a new AnswersAdapter from this subject's array, so a recycled page does
        // not keep the previous subject's rows. Every array element must be a JSON object.
        holder.list.adapter = AnswersAdapter(json(subjects[position]).getAsJsonArray("user_answer_list").map { it.asJsonObject })
    }

    /** A page: one vertical list that fills the pager. */
    class PageHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list) {
        companion object {
            fun create(parent: ViewGroup): PageHolder {
                val list = RecyclerView(parent.context)
                // Both sides match the parent so the list fills the page. The layout manager is
                // set once here, not on each bind.
                list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                list.layoutManager = LinearLayoutManager(parent.context)
                return PageHolder(list)
            }
        }
    }

    /**
     * Shows one subject's rows, read straight from the JSON objects, using the platform's two-line
     * list item.
     */
    private class AnswersAdapter(val answers: List<JsonObject>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = answers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val answer = answers[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text =
                "Q${answer.get("question_number").asString} (${answer.get("question_type").asString})"
            val response = answer.get("student_response")
            // An absent key and an explicit JSON null both show "-". Any other value shows its
            // string form.
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = if (response == null || response.isJsonNull) "-" else response.asString
        }
    }
}

/** A response as the server sent it (the model keeps its fields private): subject_name, user_answer_list[question_number, question_type, student_response]. */
private fun json(response: ExamResponse): JsonObject = Gson().toJsonTree(response).asJsonObject
