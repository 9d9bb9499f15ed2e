package testengine.ui.viewmodel

import android.app.Activity
import android.app.Dialog
import com.solralor.testengine.models.Paper
import com.solralor.testengine.ui.TestEngineActivity

/** Dismisses the dialog, then runs onDismiss. */
class DismissDialogThenCallback(private val onDismiss: () -> Unit) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        onDismiss()
    }
}

/** Dismisses the dialog, then runs the callback if there is one. */
class DismissDialogWithCallback(private val callback: (() -> Unit)?) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        callback?.invoke()
    }
}

/** Dismisses the dialog and closes the test engine. */
class DismissDialogThenFinish(private val activity: Activity) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        activity.finish()
    }
}

/** Dismisses the dialog and closes the test engine with RESULT_OK, so the caller shows the results. */
class DismissDialogThenReportResult(private val activity: Activity) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/** Dismisses the dialog and starts the test engine again for the next paper. */
class RestartTestEngineAction(private val activity: Activity, private val paper: Paper) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        activity.startActivity(
            android.content.Intent(activity, TestEngineActivity::class.java)
                .putExtras(TestEngineActivity.createDefaultArguments(paper))
        )
        activity.finish()
    }
}
