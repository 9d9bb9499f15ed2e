package testengine.utils

import app.exam.model.SubmitResponse
import com.google.gson.Gson

/** The answer model's fields as key-value pairs, plus the extra fields the caller asked to send. */
fun buildAnswerMap(model: SubmitResponse, extraFields: Map<String, String>?): Map<String, Any> {
    val map = HashMap<String, Any>()
    Gson().toJsonTree(model).asJsonObject.entrySet().forEach { map[it.key] = it.value }
    extraFields?.let { map.putAll(it) }
    return map
}
