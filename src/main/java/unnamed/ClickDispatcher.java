/*
 * Turns one View.OnClickListener class into many unrelated click behaviours. The constructor fixes
 * an integer kind and a target object, and both fields are final, so each pair is set once.
 * onClick switches on kind, casts target to the type that branch expects and runs that branch's
 * handler, then returns. The branches cover toggling and recoloring option rows, back and up
 * navigation for login, signup, profile and test screens, dialog confirm, cancel and dismiss
 * buttons, clearing a text field, and showing or hiding a search dropdown. Any kind outside 0 to
 * 25 falls through to the action dialog branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.u0;

import actions.ActionDialogFragment;
import answerkey2.AnswerKeyDialog;
import app.base2.BaseFragment;
import app.binding.ToolbarListBinding;
import channels.ParcelKt;
import confirm.ConfirmDialog;
import coroutines.CoroutineLauncher;
import app.deleteaccount2.AppUpdateDialog;
import app.deleteaccount2.DeleteAccountConfirmDialog;
import app.test.FeatureFlags;
import testengine.options.Option;
import testengine.navigation.NavigationOptions;
import app.optiongrid.ChoiceGridController;
import app.optiongrid.OptionFromTagFunction;
import app.optiongrid.TagLookupFunction;
import createpassword.CreatePasswordViewModel;
import questions.TextListAdapter;
import sheet.ActionSheet;
import syllabus.PaperListModel;
import app.ui.widgets.StandardDialog;

import bh.f_2;

import com.allaro.education.R;
import com.allaro.education.ui.authentication.login.LoginFragment;
import com.allaro.education.ui.authentication.multilogin.MultipleLoginFragment;
import com.allaro.education.ui.authentication.sign_up.additional_details.create_password.CreatePasswordFragment;
import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment;
import com.allaro.education.ui.authentication.sign_up.enter_otp.EnterOtpFragment;
import com.allaro.education.ui.level_completed_dialog.LevelCompletedDialogFragment;
import com.allaro.education.ui.logout.LogoutDialogFragment;
import com.allaro.education.ui.logout.LogoutDialogFragment$a;
import com.allaro.education.ui.profile.ProfileDetailsFragment;
import com.allaro.education.ui.profile.contact_us.ContactUsFragment;
import com.solralor.optiontype.mathjax.MathJaxView;
import com.solralor.testengine.ui.pridadex.PridaDexFragment;
import com.solralor.testengine.ui.questions.TestQuestionsFragment;
import com.solralor.testengine.ui.syllabus.SyllabusFragment;
import com.solralor.testengine.ui.test_report.fragment.TestReportFragment;
import com.solralor.testengine.ui.testengine.TestEngineFragment;

import f2.a0_2;
import f2.v_2;
import f2.w_2;
import f2.y_2;

import h1.m0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nj.q_2;

// Shared click listener; kind selects which screen's handler runs on the target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 25 each have their own branch, and any other value,
     * negative ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on. Its runtime type must match the cast in that
     * kind's branch, or the first click throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a kind and target that don't match only show up when
     * onClick runs.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in its own return, so exactly one handler runs per click.
        switch (this.kind) {
            case 0:
                {
                    ActionItem item = (ActionItem) this.target;
                    // Kotlin's parameter check here and in the later branches throws on a null
                    // target before the handler touches it.
                    Intrinsics.checkNotNullParameter(item, "this$0");
                    // The item's config callback is optional. When it is null, the click does
                    // nothing.
                    Function1 onClick = item.config.onClick;
                    if (onClick != null) {
                        onClick.invoke(item);
                    }
                    return;
                }
            case 1:
                {
                    ChoiceGridController controller = (ChoiceGridController) this.target;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    // A locked controller ignores the click, so the selection and the row colors
                    // stay as they are.
                    if (!controller.state.locked) {
                        // The option comes from the clicked view's tag. A view without a tag
                        // changes nothing.
                        Option tag = (Option) view.getTag();
                        if (tag != null) {
                            // Clicking a selected option removes it. Clicking an unselected one
                            // adds it, after clearing the others in single-choice mode. Example:
                            // in single choice with {A} selected, clicking B gives {B} and
                            // clicking B again gives {}. In multi choice, {A} plus a click on B
                            // gives {A, B}.
                            if (controller.tagMap.contains(tag)) {
                                controller.tagMap.remove(tag);
                            } else {
                                if (controller.state.singleChoice) {
                                    controller.tagMap.clear();
                                }
                                controller.tagMap.add(tag);
                            }
                            if (!controller.state.locked) {
                                // Recolor every option row according to the current selection.
                                Iterator<View> iterator = ca.d_2.r(controller.container).iterator();
                                while (true) {
                                    m0_2 childIterator = (m0_2) iterator;
                                    if (!childIterator.hasNext()) {
                                        break;
                                    }
                                    View child = (View) childIterator.next();
                                    int backgroundColor;
                                    // Rows whose tag is in the selection get a cobalt_blue
                                    // background with white text. All other rows get blue_fade_80
                                    // with dark_scenes_80 text, and the text color is picked by
                                    // comparing the background with blue_fade_80.
                                    if (CollectionsKt.contains(controller.tagMap, child.getTag())) {
                                        backgroundColor = R.color.cobalt_blue;
                                    } else {
                                        backgroundColor = R.color.blue_fade_80;
                                    }
                                    int textColor = backgroundColor == R.color.blue_fade_80 ? R.color.dark_scenes_80 : R.color.white;
                                    TextView optionName = (TextView) child.findViewById(R.id.optionNameView);
                                    // Both color resource ids pass through controller.toPixels
                                    // before they are set on the row's optionNameView.
                                    optionName.setTextColor(controller.toPixels(textColor));
                                    optionName.setBackgroundColor(controller.toPixels(backgroundColor));
                                }
                            }
                            q_2.a1(q_2.b1(q_2.W0(ca.d_2.r(controller.container), new TagLookupFunction(controller)), OptionFromTagFunction.instance), ";");
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Closes the answer key dialog and runs no other callback.
                    ActionSheet answerKeyDialog = (AnswerKeyDialog) this.target;
                    int answerKeyIndex = AnswerKeyDialog.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(answerKeyDialog, "this$0");
                    answerKeyDialog.dismiss();
                    return;
                }
            case 3:
                {
                    LoginFragment loginFragment = (LoginFragment) this.target;
                    int loginFlag = LoginFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                    // All of the up-navigation below works on this navController and on the
                    // Activity held in its field b.
                    f2.m_2 navController = c2.d_2.o(loginFragment);
                    // Navigate up; when only one destination is on the back stack, rebuild the task instead.
                    if (navController.h() == 1) {
                        Activity activity = navController.b;
                        Intent intent;
                        BaseBundle baseBundle;
                        // Extras are read only when the host activity and its intent both exist.
                        // Otherwise the deep link check below sees null.
                        if (activity != null && (intent = activity.getIntent()) != null) {
                            baseBundle = intent.getExtras();
                        } else {
                            baseBundle = null;
                        }
                        // Without a deepLinkIds array in the launch extras, the code climbs parent
                        // graphs to find where to rebuild the task. With the array, it replays the
                        // stored deep link stack instead.
                        if ((baseBundle != null ? baseBundle.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                            // checkNotNull throws if there is no current destination.
                            y_2 currentDestination = navController.g();
                            Intrinsics.checkNotNull(currentDestination);
                            int destinationId = currentDestination.h;
                            // destinationId holds the id just left. The climb stops at the first
                            // parent whose D differs from it and otherwise moves up. Example: from
                            // current id 5, a parent with D 5 and h 9 climbs on, and a grandparent
                            // with D 9 climbs again. A null parent ends the loop, and the click
                            // then does nothing.
                            for (a0_2 parent = currentDestination.b; parent != null; parent = parent.b) {
                                if (parent.D != destinationId) {
                                    // The extras for the rebuilt task include the launch intent
                                    // under deepLinkIntent only when that intent has a data URI.
                                    // They also take the arguments from a non-null graph.u result
                                    // for it.
                                    Bundle bundle = new Bundle();
                                    Activity hostActivity = navController.b;
                                    if (hostActivity != null && hostActivity.getIntent() != null) {
                                        Activity dataActivity = navController.b;
                                        Intrinsics.checkNotNull(dataActivity);
                                        if (dataActivity.getIntent().getData() != null) {
                                            Activity intentActivity = navController.b;
                                            Intrinsics.checkNotNull(intentActivity);
                                            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intentActivity.getIntent());
                                            a0_2 graph = navController.c_4;
                                            Intrinsics.checkNotNull(graph);
                                            Activity matchActivity = navController.b;
                                            Intrinsics.checkNotNull(matchActivity);
                                            Intent launchIntent = matchActivity.getIntent();
                                            Intrinsics.checkNotNullExpressionValue(launchIntent, "activity!!.intent");
                                            y_2.b_2 match = graph.u(new w_2(launchIntent));
                                            if (match != null) {
                                                bundle.putAll(match.a.l(match.b));
                                            }
                                        }
                                    }
                                    v_2 deepLinkBuilder = new v_2(navController);
                                    int parentId = parent.h;
                                    // The builder's destination list is cleared and given only the
                                    // parent id with no arguments, so the new task starts at that
                                    // parent alone.
                                    deepLinkBuilder.d.clear();
                                    deepLinkBuilder.d.add(new v_2.a_2(parentId, null));
                                    // Here and below, builder.c() runs after a list change only
                                    // when the builder's field c is set.
                                    if (deepLinkBuilder.c != null) {
                                        deepLinkBuilder.c();
                                    }
                                    // The extras bundle built above is attached to the builder's
                                    // intent under deepLinkExtras.
                                    deepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                                    // After the builder's a().f() call the current activity is
                                    // finished, and the branch returns without climbing any
                                    // further.
                                    deepLinkBuilder.a().f();
                                    Activity finishingActivity = navController.b;
                                    if (finishingActivity != null) {
                                        finishingActivity.finish();
                                    }
                                    return;
                                }
                                destinationId = parent.h;
                            }
                            return;
                        }
                        // The stored stack is replayed only when navController.f is true.
                        // Otherwise this click has no effect.
                        if (navController.f) {
                            Activity deepLinkActivity = navController.b;
                            Intrinsics.checkNotNull(deepLinkActivity);
                            Intent deepLinkIntent = deepLinkActivity.getIntent();
                            Bundle extras = deepLinkIntent.getExtras();
                            Intrinsics.checkNotNull(extras);
                            int[] intArray = extras.getIntArray("android-support-nav:controller:deepLinkIds");
                            Intrinsics.checkNotNull(intArray);
                            // The stored destination ids are boxed into a mutable list so that one
                            // entry can be removed.
                            ArrayList destinationIds = new ArrayList(intArray.length);
                            for (int id : intArray) {
                                destinationIds.add(Integer.valueOf(id));
                            }
                            ArrayList<Bundle> parcelableArrayList = extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                            // An empty id list throws NoSuchElementException. One id is removed
                            // into intValue. When argument bundles exist, one bundle is removed
                            // too, so the two lists stay aligned by index for the loop below.
                            if (destinationIds.isEmpty()) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            int intValue = ((Number) destinationIds.remove(u0.e0(destinationIds))).intValue();
                            if (parcelableArrayList != null) {
                                if (parcelableArrayList.isEmpty()) {
                                    throw new NoSuchElementException("List is empty.");
                                }
                                parcelableArrayList.remove(u0.e0(parcelableArrayList));
                            }
                            // Nothing happens when the removed id was the only one.
                            if (!destinationIds.isEmpty()) {
                                // If the id resolves to a graph, intValue becomes the h of the
                                // destination that a0_2.a_2.a returns for that graph.
                                y_2 destination = f2.m_2.e(navController.i(), intValue);
                                if (destination instanceof a0_2) {
                                    int graphFlag = a0_2.G;
                                    intValue = a0_2.a_2.a((a0_2) destination).h;
                                }
                                y_2 current = navController.g();
                                // The stack is rebuilt only when that id equals the current
                                // destination's id.
                                if (current != null && intValue == current.h) {
                                    v_2 deepLinkBuilder = new v_2(navController);
                                    // The new extras hold the launch intent under deepLinkIntent,
                                    // merged with any deepLinkExtras stored in the original
                                    // extras.
                                    Bundle deepLinkExtras = o_2.w0(new Pair<>("android-support-nav:controller:deepLinkIntent", deepLinkIntent));
                                    Bundle extrasBundle = extras.getBundle("android-support-nav:controller:deepLinkExtras");
                                    if (extrasBundle != null) {
                                        deepLinkExtras.putAll(extrasBundle);
                                    }
                                    deepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                                    int index = 0;
                                    // Each remaining id is added with the bundle at the same
                                    // index, or with null when no argument list was stored. An
                                    // argument list shorter than the id list makes get throw
                                    // IndexOutOfBoundsException.
                                    for (Object destinationIdValue : destinationIds) {
                                        int nextIndex = index + 1;
                                        if (index < 0) {
                                            u0.l1();
                                            throw null;
                                        }
                                        int idValue = ((Number) destinationIdValue).intValue();
                                        Bundle args = parcelableArrayList != null ? parcelableArrayList.get(index) : null;
                                        deepLinkBuilder.d.add(new v_2.a_2(idValue, args));
                                        if (deepLinkBuilder.c != null) {
                                            deepLinkBuilder.c();
                                        }
                                        index = nextIndex;
                                    }
                                    // As in the parent-graph path, the activity is finished once
                                    // a().f() has run on the builder.
                                    deepLinkBuilder.a().f();
                                    Activity finishingActivity = navController.b;
                                    if (finishingActivity != null) {
                                        finishingActivity.finish();
                                    }
                                }
                            }
                        }
                    } else {
                        // Any value other than 1 leads only to navController.p().
                        navController.p();
                    }
                    return;
                }
            case 4:
                {
                    MultipleLoginFragment multipleLoginFragment = (MultipleLoginFragment) this.target;
                    int multipleLoginFlag = MultipleLoginFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(multipleLoginFragment, "this$0");
                    // Navigates by action_multipleLoginFragment_to_loginFragment, passing an empty
                    // Bundle and null as the last argument.
                    Bundle bundle = new Bundle();
                    c2.d_2.o(multipleLoginFragment).l(R.id.action_multipleLoginFragment_to_loginFragment, bundle, null);
                    return;
                }
            case 5:
                {
                    // The target is held as a BaseFragment. Its view model is cast to
                    // CreatePasswordViewModel, so a view model of another type throws
                    // ClassCastException, and the inputs are cleared before navController.p()
                    // runs.
                    BaseFragment createPasswordFragment = (CreatePasswordFragment) this.target;
                    int createPasswordValue = CreatePasswordFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(createPasswordFragment, "this$0");
                    ((CreatePasswordViewModel) createPasswordFragment.getViewModel()).clearInputs();
                    c2.d_2.o(createPasswordFragment).p();
                    return;
                }
            case 6:
                {
                    EnterMobileNoFragment enterMobileNoFragment = (EnterMobileNoFragment) this.target;
                    int enterMobileNoValue = EnterMobileNoFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(enterMobileNoFragment, "this$0");
                    c2.d_2.o(enterMobileNoFragment).p();
                    return;
                }
            case 7:
                {
                    EnterOtpFragment enterOtpFragment = (EnterOtpFragment) this.target;
                    int enterOtpValue = EnterOtpFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(enterOtpFragment, "this$0");
                    c2.d_2.o(enterOtpFragment).p();
                    return;
                }
            case 8:
                {
                    LevelCompletedDialogFragment levelCompletedDialog = (LevelCompletedDialogFragment) this.target;
                    int levelCompletedCode = LevelCompletedDialogFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(levelCompletedDialog, "this$0");
                    // p() runs first. Then a one-entry bundle with canNavigate set to true goes to
                    // o_2.t1, together with this dialog and the key navigateToResultPage.
                    c2.d_2.o(levelCompletedDialog).p();
                    o_2.t1(o_2.w0(new Pair<>("canNavigate", Boolean.TRUE)), levelCompletedDialog, "navigateToResultPage");
                    return;
                }
            case 9:
                {
                    LogoutDialogFragment logoutDialog = (LogoutDialogFragment) this.target;
                    int logoutCode = LogoutDialogFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(logoutDialog, "this$0");
                    // The logout work is the LogoutDialogFragment$a block that
                    // CoroutineLauncher.launch starts for this dialog, with true as the flag
                    // argument.
                    CoroutineLauncher.launch(logoutDialog, true, new LogoutDialogFragment$a(logoutDialog, null));
                    return;
                }
            case 10:
                {
                    Fragment profileDetailsFragment = (ProfileDetailsFragment) this.target;
                    int profileDetailsValue = ProfileDetailsFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(profileDetailsFragment, "this$0");
                    // Back is handled by onBackPressed on the object that a0() returns, not by
                    // navController.p().
                    profileDetailsFragment.a0().onBackPressed();
                    return;
                }
            case 11:
                {
                    ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                    int contactUsValue = ContactUsFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                    c2.d_2.o(contactUsFragment).p();
                    return;
                }
            case 12:
                {
                    AppUpdateDialog appUpdateDialog = (AppUpdateDialog) this.target;
                    int appUpdateTheme = AppUpdateDialog.DEFAULT_THEME;
                    Intrinsics.checkNotNullParameter(appUpdateDialog, "this$0");
                    // Only the listener is told. This branch does not dismiss the dialog itself.
                    appUpdateDialog.listener.onConfirm();
                    return;
                }
            case 13:
                {
                    DeleteAccountConfirmDialog deleteAccountDialog = (DeleteAccountConfirmDialog) this.target;
                    int deleteAccountTheme = DeleteAccountConfirmDialog.DEFAULT_THEME;
                    Intrinsics.checkNotNullParameter(deleteAccountDialog, "this$0");
                    // The cancel callback runs before the dialog is dismissed.
                    deleteAccountDialog.onCancel.invoke();
                    deleteAccountDialog.dismiss();
                    return;
                }
            case 14:
                {
                    z9.e clearTextDelegate = (z9.e) this.target;
                    // Nothing happens unless field e holds an EditText. When it does, its text is
                    // cleared if present, and q() runs either way.
                    EditText editText = clearTextDelegate.e;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        clearTextDelegate.q();
                    }
                    return;
                }
            // Casts the target to z9.j_2 and calls its u().
            case 15:
                ((z9.j_2) this.target).u();
                return;
            case 16:
                {
                    Function0 actionClicked = (Function0) this.target;
                    // Here the target is a zero-argument lambda rather than a screen object, and
                    // the click just invokes it.
                    Intrinsics.checkNotNullParameter(actionClicked, "$actionClicked");
                    actionClicked.invoke();
                    return;
                }
            case 17:
                {
                    StandardDialog standardDialog = (StandardDialog) this.target;
                    int standardStyle = StandardDialog.NO_STYLE;
                    Intrinsics.checkNotNullParameter(standardDialog, "this$0");
                    // The confirm callback is optional and receives the dialog. The dialog is not
                    // dismissed here.
                    Function1 onConfirm = standardDialog.config.onConfirm;
                    if (onConfirm != null) {
                        onConfirm.invoke(standardDialog);
                    }
                    return;
                }
            case 18:
                {
                    View mathJaxView = (MathJaxView) this.target;
                    int mathJaxState = MathJaxView.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(mathJaxView, "this$0");
                    // Passes the click on to performClick of the target view.
                    mathJaxView.performClick();
                    return;
                }
            case 19:
                {
                    PridaDexFragment pridaDexFragment = (PridaDexFragment) this.target;
                    int pridaDexValue = PridaDexFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(pridaDexFragment, "this$0");
                    // The click is logged with logTag and recorded as a testSummaryScreen to
                    // testQuestionScreen questionBack event, and then navController.p() runs.
                    f_2.k("setNavigationOnClickListener", pridaDexFragment.logTag);
                    pridaDexFragment.getAnalytics().trackNavigation("testSummaryScreen", "testQuestionScreen", "questionBack");
                    c2.d_2.o(pridaDexFragment).p();
                    return;
                }
            case 20:
                {
                    ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                    int confirmStyle = ConfirmDialog.DEFAULT_STYLE;
                    Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                    // Dismisses first, then offers Unit on the view model's events channel through
                    // trySendCatching.
                    confirmDialog.dismiss();
                    ParcelKt.trySendCatching(confirmDialog.viewModel.events, Unit.INSTANCE);
                    return;
                }
            case 21:
                {
                    TestQuestionsFragment testQuestionsFragment = (TestQuestionsFragment) this.target;
                    int spanIndex = TestQuestionsFragment.INITIAL_SPAN_INDEX;
                    Intrinsics.checkNotNullParameter(testQuestionsFragment, "this$0");
                    // isInitialized tracks whether the dropdown is showing: true hides it, false
                    // shows it, and the flag is flipped afterward. Example: the first click with
                    // false shows the dropdown and stores true, and the next click hides it and
                    // stores false.
                    if (testQuestionsFragment.isInitialized) {
                        ((ToolbarListBinding) testQuestionsFragment.getBinding()).searchInput.dismissDropDown();
                    } else {
                        ((ToolbarListBinding) testQuestionsFragment.getBinding()).searchInput.showDropDown();
                    }
                    testQuestionsFragment.isInitialized = !testQuestionsFragment.isInitialized;
                    return;
                }
            case 22:
                {
                    TextListAdapter.TextListViewHolder viewHolder = (TextListAdapter.TextListViewHolder) this.target;
                    int defaultValue = TextListAdapter.TextListViewHolder.defaultValue;
                    Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                    // Hands the click to the view holder's own handleClick.
                    viewHolder.handleClick();
                    return;
                }
            case 23:
                {
                    SyllabusFragment syllabusFragment = (SyllabusFragment) this.target;
                    int syllabusValue = SyllabusFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(syllabusFragment, "this$0");
                    ((PaperListModel) syllabusFragment.getViewModel()).analytics.trackNavigation("syllabusScreen", "submittedAndThankYouScreen", "questionBack");
                    // After the syllabusScreen to submittedAndThankYouScreen event is recorded,
                    // the activity from k() is finished. A null activity skips that step.
                    Activity activity = syllabusFragment.k();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            case 24:
                {
                    Fragment testReportFragment = (TestReportFragment) this.target;
                    int position = TestReportFragment.initialPosition;
                    Intrinsics.checkNotNullParameter(testReportFragment, "this$0");
                    // As in the profile branch, back goes through onBackPressed on the result of
                    // a0().
                    testReportFragment.a0().onBackPressed();
                    return;
                }
            case 25:
                {
                    TestEngineFragment testEngineFragment = (TestEngineFragment) this.target;
                    int code = TestEngineFragment.initialCode;
                    Intrinsics.checkNotNullParameter(testEngineFragment, "this$0");
                    // Restricted mode passes false for the first two NavigationOptions flags and
                    // true for the third. Otherwise all three are true.
                    if (FeatureFlags.restrictedMode) {
                        testEngineFragment.navigateToOverview(new NavigationOptions(false, false, true));
                    } else {
                        testEngineFragment.navigateToOverview(new NavigationOptions(true, true, true));
                    }
                    return;
                }
            default:
                {
                    // Every kind without a case above lands here, so the target must be an
                    // ActionDialogFragment. A null listener makes the click do nothing.
                    ActionDialogFragment actionDialog = (ActionDialogFragment) this.target;
                    int actionValue = ActionDialogFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(actionDialog, "this$0");
                    ActionDialogFragment.Listener listener = actionDialog.listener;
                    if (listener != null) {
                        listener.onAction();
                    }
                    return;
                }
        }
    }
}
