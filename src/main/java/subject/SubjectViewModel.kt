package subject

import androidx.lifecycle.ViewModel

/**
 * The combined test report's view model (fragment_testreport, bound by SubjectSelectionBindingImpl).
 * The report screen (TestReportFragment) stays out of the build, so nothing more is read from it yet.
 */
class SubjectViewModel : ViewModel()
