/*
 * Routes clicks for many screens through one View.OnClickListener: the integer type picks a
 * branch, and that branch casts target to the fragment, dialog, view or holder it expects before
 * acting on it. Most branches leave the current screen or dialog through p(), onBackPressed,
 * finish or dismiss. Cases 17 and 18 instead read the clicked view and update selection state held
 * on the target. The listener keeps no state of its own between clicks; anything remembered lives
 * in the target.
 */
package app.login

import android.Manifest
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.activity.o_2
import com.allaro.education.R
import com.allaro.education.ui.authentication.login.LoginFragment
import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment
import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment
import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment
import com.allaro.education.ui.general.webview.WebViewFragment
import com.allaro.education.ui.level_completed_dialog.LevelCompletedDialogFragment
import com.allaro.education.ui.profile.change_password.ChangePasswordFragment
import com.allaro.education.ui.profile.main.ProfileMainFragment
import com.allaro.education.ui.profile.order_history.OrderHistoryFragment
import com.allaro.education.ui.test_result.TestResultFragment
import com.allaro.education.ui.velrevan_analysis.VelreVanAnalysisFragment
import com.solralor.testengine.ui.exam_submit.ExamSubmitFragment
import com.solralor.testengine.ui.sytarel.SytarelInstructionFragment
import com.solralor.testengine.ui.sytarel.SytarelStartFragment
import com.solralor.testengine.ui.questions.TestQuestionsFragment
import com.solralor.testengine.ui.response_sheet.NorraTorMainFragment
import signup.additionaldetails.HandleBackPressCoroutine
import app.payment.PaymentDownloadReceiptCoroutine
import app.deleteaccount2.AppUpdateDialog
import app.deleteaccount2.CongratsDialog
import app.deleteaccount2.DeleteAccountConfirmDialog
import app.deleteaccount2.DeleteAccountLogoutCoroutine
import app.ui.widgets.StandardDialog
import app.gridoption.GridOptionView
import app.grid.GridOption
import app.questions.TextListCircleAdapter
import app.network.NetworkState
import optionui.MultiSelectOptionController
import testengine.options.Option
import testengine.RatingActivity
import sytarel.SytarelStartViewModel
import pj.n0_2
import pj.x0_2
import animation.q_2
import dialogs.ChoiceDialogFragment
import coroutines.CoroutineLauncher

/**
 * type must match the class its branch casts target to. A mismatch fails with ClassCastException
 * only when the view is clicked, and any type outside 0 to 25 falls to the ChoiceDialogFragment
 * branch.
 */
class ClickDispatcher(val type: Int, val target: Any) : View.OnClickListener {
    /**
     * The clicked view v is read only by cases 17 and 18; every other branch acts on target alone.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val f = target as LoginFragment
                // false here; ResetPasswordCollector navigates along the same action with true.
                val forwardBundle = Bundle().apply {
                    putBoolean("isResetPasswordEvent", false)
                }
                c2.d_2.o(f).l(R.id.action_loginFragment_to_enterMobileNoFragment, forwardBundle, null)
            }
            1 -> {
                val f = target as AdditionalDetailsMainFragment
                CoroutineLauncher.launchWithFragment(f, true, HandleBackPressCoroutine(f, null))
            }
            2 -> {
                val f = target as EnterMobileNoFragment
                c2.d_2.o(f).l(R.id.action_enterMobileNoFragment_to_loginFragment, Bundle(), null)
            }
            3 -> {
                val f = target as VerifyOtpFragment
                // Cases 3, 6, 7, 8 and 23 all call p() on what c2.d_2.o returns for their
                // fragment.
                val story = c2.d_2.o(f)
                story.p()
            }
            4 -> {
                val f = target as PaymentSuccessFullFragment
                // On API 29 and above, PaymentDownloadReceiptCoroutine is launched on n0_2.a at
                // once. Older versions instead hand WRITE_EXTERNAL_STORAGE to the fragment's
                // resultLauncher and start no download from this click.
                if (Build.VERSION.SDK_INT >= 29) {
                    val viewModel = f.viewModel
                    CoroutineLauncher.launchWithFragmentViewModelAndDispatcher(viewModel, n0_2.a, true, PaymentDownloadReceiptCoroutine(viewModel, null))
                } else {
                    f.resultLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            5 -> {
                val f = target as WebViewFragment
                // Cases 5, 9 and 25 call onBackPressed on a0()'s result directly, while cases 10
                // and 11 skip the call when k() returns null.
                f.a0().onBackPressed()
            }
            6 -> {
                val f = target as LevelCompletedDialogFragment
                val story = c2.d_2.o(f)
                story.p()
                // After p(), the pair canNavigate=true is passed to o_2.t1 together with the
                // fragment and the key navigateToNextLevelExamDetails.
                o_2.t1(o_2.w0("canNavigate" to true), f, "navigateToNextLevelExamDetails")
            }
            7 -> {
                val f = target as ChangePasswordFragment
                val story = c2.d_2.o(f)
                story.p()
            }
            8 -> {
                val f = target as ProfileMainFragment
                val story = c2.d_2.o(f)
                story.p()
            }
            9 -> {
                val f = target as OrderHistoryFragment
                f.a0().onBackPressed()
            }
            10 -> {
                val f = target as TestResultFragment
                f.k()?.onBackPressed()
            }
            11 -> {
                val f = target as VelreVanAnalysisFragment
                f.k()?.onBackPressed()
            }
            12 -> {
                val f = target as AppUpdateDialog
                f.dismiss()
            }
            13 -> {
                val f = target as CongratsDialog
                // The dialog is dismissed first, and only then is DeleteAccountLogoutCoroutine
                // launched on x0_2.a with the dialog passed in.
                f.dismiss()
                CoroutineLauncher.launchWithScope(x0_2.a, uj.l_2.a, null, DeleteAccountLogoutCoroutine(f, null))
            }
            14 -> {
                val f = target as DeleteAccountConfirmDialog
                // The cast is a plain as Boolean, so a null or non-Boolean status throws here
                // rather than counting as offline.
                val status = NetworkState.connectionStatus.a() as Boolean

                // onConfirm runs before dismiss. When offline, the dialog stays open and only a
                // short not_connected_to_internet toast appears.
                if (status) {
                    f.onConfirm.invoke()
                    f.dismiss()
                } else {
                    Toast.makeText(f.context, R.string.not_connected_to_internet, Toast.LENGTH_SHORT).show()
                }
            }
            15 -> {
                val f = target as q_2
                if (f.f != null) {
                    // The cursor position is read before the transformation method changes and
                    // written back afterwards, so toggling keeps the cursor in place.
                    val k = f.f.selectionEnd
                    // A PasswordTransformationMethod is removed, while any other method, including
                    // none, is replaced by the shared PasswordTransformationMethod instance.
                    if (f.f != null && f.f.transformationMethod is PasswordTransformationMethod) {
                        f.f.transformationMethod = null
                    } else {
                        f.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, and that value is not
                    // restored.
                    if (k >= 0) {
                        f.f.setSelection(k)
                    }
                    f.q()
                }
            }
            16 -> {
                val f = target as StandardDialog
                // Only the builder's onDismissListener is called, with the dialog itself. This
                // branch never calls dismiss, and a null listener makes the click do nothing.
                f.builder.onDismissListener?.invoke(f)
            }
            17 -> {
                val f = target as GridOptionView
                // Each grid checkbox carries its row and column GridOption in the R.id.row and
                // R.id.column tags; a missing tag makes the cast throw.
                val row = v.getTag(R.id.row) as GridOption
                val column = v.getTag(R.id.column) as GridOption
                val checkBox = v as CheckBox
                val checked = checkBox.isChecked
                f.checkBoxes.add(v)
                // The tint follows the checkbox's own checked state: check_radio_green when
                // checked, check_radio_default otherwise.
                if (checked) {
                    checkBox.buttonTintList = ColorStateList.valueOf(w0.a_2.d_2.a(f.context, R.color.check_radio_green))
                } else {
                    checkBox.buttonTintList = ColorStateList.valueOf(w0.a_2.d_2.a(f.context, R.color.check_radio_default))
                }
                // Keys are "column,row"; each click toggles the cell's selection
                val key = column.optionId + "," + row.optionId
                // A key not yet in the map reads as null, which counts as unselected, so the first
                // click stores true.
                val selected = f.selectionMap[key] == true
                f.selectionMap[key] = !selected
                val sb = java.lang.StringBuilder()
                // Appends every key whose value is true, each followed by ';', in the map's key
                // order. For example, {"c1,r1"=true, "c2,r1"=false, "c3,r2"=true} gives
                // "c1,r1;c3,r2;".
                for (each in f.selectionMap.keys) {
                    f.selectionMap[each]?.let {
                        if (it) {
                            sb.append(each + ";")
                        }
                    }
                }
                val v = sb.toString()
                // With no true keys the listener gets null; otherwise the trailing ';' is cut, so
                // the example above is reported as "c1,r1;c3,r2".
                if (TextUtils.isEmpty(v)) {
                    f.listener?.onAnswerSelected(null)
                } else {
                    sb.toString().substring(0, sb.toString().length - 1).let {
                        f.listener?.onAnswerSelected(it)
                    }
                }
                f.invalidate()
            }
            18 -> {
                val f = target as MultiSelectOptionController
                // Clicks are ignored while state.isDisabled is true, and also when the view has no
                // Option tag.
                if (!f.state.isDisabled) {
                    val option = v.getTag() as Option?
                    option?.let {
                        // Clicking a selected option deselects it. An unselected one is added,
                        // after clearing all others when clearOnSelect is true. For example, with
                        // A selected and clearOnSelect true, clicking B leaves only B.
                        if (f.selectedOptions.contains(it)) {
                            f.selectedOptions.remove(it)
                        } else {
                            if (f.state.clearOnSelect == true) {
                                f.selectedOptions.clear()
                            }
                            f.selectedOptions.add(it)
                        }
                        // Styles are refreshed before the answer change is announced, on every
                        // toggle.
                        f.updateSelectionStyles()
                        f.notifyAnswerChanged()
                    }
                }
            }
            19 -> {
                val f = target as ExamSubmitFragment
                // Cases 19, 20 and 21 call finish: on a0()'s result, on the RatingActivity itself,
                // and on k()'s result when it is not null.
                f.a0().finish()
            }
            20 -> {
                val f = target as RatingActivity
                f.finish()
            }
            21 -> {
                val f = target as SytarelInstructionFragment
                f.k()?.finish()
            }
            22 -> {
                val f = target as SytarelStartFragment
                // A true timer flag makes this click do nothing.
                val flag = (f.viewModel as SytarelStartViewModel).timerVisibleFlow.a() as Boolean
                if (!flag) {
                    val EVENT_NAME = f.M
                    // Z runs with request code 101 and CAMERA only when M is not null and
                    // M.I(CAMERA) returns true; every other case has no effect.
                    if (EVENT_NAME == null || !EVENT_NAME.I(Manifest.permission.CAMERA)) {
                    } else {
                        f.Z(101, arrayOf(Manifest.permission.CAMERA))
                    }
                }
            }
            23 -> {
                val f = target as TestQuestionsFragment
                // The analytics event is sent before p() is called.
                f.testEngineAnalytics.sendNavigationEvent("testQuestionsListScreen", "testQuestionScreen", "questionBack")
                val story = c2.d_2.o(f)
                story.p()
            }
            24 -> {
                val f = target as TextListCircleAdapter.TextListViewHolder
                f.handleClick()
            }
            25 -> {
                val f = target as NorraTorMainFragment
                f.a0().onBackPressed()
            }
            else -> {
                // Any type without its own branch lands here. The click only forwards onDismiss to
                // the listener and does not dismiss the fragment, and a null listener ignores it.
                val f = target as ChoiceDialogFragment
                f.listener?.onDismiss()
            }
        }
    }
}
