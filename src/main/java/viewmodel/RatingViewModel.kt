package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The feedback screen's (activity_feedback) view model as its binding (ListScreenBinding) reads it:
 * the rating given on the thank-you screen. RatingActivity itself works on plain views.
 */
class RatingViewModel : ViewModel() {
    lateinit var rating: String
}
