package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The feedback screen's (activity_feedback) view model as its binding (ListScreenBinding) reads it:
 * the rating given on the thank-you screen, the written feedback and what Submit hands over.
 * RatingActivity itself works on plain views.
 */
class RatingViewModel : ViewModel() {
    lateinit var rating: String

    /** The written feedback, bound both ways to the input. */
    val text = MutableStateFlow("")

    /** Whether Submit can be tapped; as on the plain-view screen, it always can. */
    val submitEnabled = MutableLiveData(true)

    /** Set by Submit: the written feedback, as the plain-view screen returns it (extra "feedback") with [rating]. */
    val feedback = MutableLiveData<ArrayList<String>>()
}
