package app.test

import com.solralor.testengine.models.stats.TestEngineStatsItem

/** A status count for the question palette: id is the status key, label its title, text the count. */
fun TestEngineStatsItem(id: String, label: String, text: Int) = TestEngineStatsItem(text, label, id)
