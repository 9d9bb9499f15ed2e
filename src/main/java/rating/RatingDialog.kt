package rating

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.allaro.education.R

/**
 * Asks for a 1-5 star rating of the app (dialog_rating): a tap on a star selects it and the stars
 * before it; Okay hands the rating (0 when none was chosen) to onRated.
 */
class RatingDialog(context: Context, private val onRated: (Int) -> Unit) : Dialog(context) {

    private var rating = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rating)
        val stars = findViewById<ViewGroup>(R.id.starContainer)
        for (i in 0 until stars.childCount) {
            (stars.getChildAt(i) as ImageButton).setOnClickListener {
                rating = i + 1
                for (j in 0 until stars.childCount) stars.getChildAt(j).isSelected = j < rating
            }
        }
        findViewById<View>(R.id.okayButton).setOnClickListener { onRated(rating) }
    }
}
