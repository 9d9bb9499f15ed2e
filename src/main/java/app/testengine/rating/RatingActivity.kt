package app.testengine.rating

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.allaro.education.R

/**
 * Asks what could be better after a rating of 1-4 (activity_feedback): Submit returns the rating
 * (extra "rating") with the written feedback (extra "feedback") to the thank-you screen, which sends
 * them to rate-app; the toolbar's back closes without a result.
 */
class RatingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<android.view.View>(R.id.submitButton).setOnClickListener {
            val feedback = arrayListOf(findEditText(findViewById(android.R.id.content))?.text?.toString().orEmpty())
            setResult(RESULT_OK, Intent().putExtra("rating", intent.getStringExtra("rating")).putStringArrayListExtra("feedback", feedback))
            finish()
        }
    }

    private fun findEditText(group: ViewGroup): EditText? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is EditText) return child
            if (child is ViewGroup) findEditText(child)?.let { return it }
        }
        return null
    }
}
