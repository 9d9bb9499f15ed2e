/*
 * Turns inflated views into their typed data-binding objects for the 69 layouts this module owns,
 * and maps a root-view tag back to a layout id. A layout resource id first goes through layoutIds
 * to an index from 1 to 69. getDataBinder switches on that index, checks that the root view's tag
 * is exactly the expected "layout/<name>_0" string, and then builds the matching binding class; it
 * throws if the tag is missing or different. Ids outside the table give null, the view-array form
 * returns null unless its first view is untagged, and collectDependencies adds four further
 * mappers to cover layouts kept elsewhere. Adding or renaming a layout means keeping layoutIds,
 * the switch and InnerLayoutIdLookup.sKeys in step, because nothing here checks one against
 * another.
 */
package com.allaro.education;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.FragmentContainerBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.ViewPagerBindingImpl;
import app.ui.binding.SplashScreenBindingImpl;
import app.ui.binding.ExamDetailBinding;
import app.ui.binding.PaymentSheetBinding;
import app.ui.binding.PaymentMethodBinding;
import app.ui.binding.LogoutBinding;
import app.ui.binding.QuestionPaletteBinding;
import app.ui.binding.LogoutDialogBinding;
import app.ui.binding.LogoutDialogBinding2;
import app.ui.binding.LogoutDialogBinding3;
import app.ui.binding.DialogSelectQuestionsBinding;
import app.ui.binding.FragmentAdditionalDetailsBinding;
import app.ui.binding.QuestionPagerBinding;
import app.ui.binding.ResetPasswordBindingImpl;
import app.ui.binding.ContactUsBinding;
import app.ui.binding.PasswordBinding;
import app.ui.binding.LevelResultBinding;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.OtpEntryBindingImpl;
import app.ui.binding.LorsaTorBinding2;
import app.ui.binding.ScheduledExamsFragmentBindingImpl;
import app.ui.binding.ScheduledExamsBinding;
import app.ui.binding.SignInBinding;
import app.ui.binding.FragmentMultipleLoginBinding;
import app.ui.binding.FragmentOnBoardingFirstBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.OnboardingBindingImpl;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.CongratsBinding;
import app.ui.binding.PageBinding;
import app.ui.binding.StudentFormBinding;
import app.ui.binding.ProfileDetailsBinding;
import app.ui.binding.AccountSettingsBinding;
import app.ui.binding.SchoolDetailsBindingImpl;
import app.ui.binding.ActionButtonsBinding2;
import app.ui.binding.PasswordResultBinding;
import app.ui.binding.FragmentTestResultBinding;
import app.ui.binding.FragmentVelreVanAnalysisBinding;
import app.ui.binding.SignUpFormBinding;
import app.ui.binding.WebViewBindingImpl;
import app.ui.binding.LabelBindingImpl;
import app.ui.binding.AnswerKeyBinding;
import app.ui.binding.ItemHeaderBinding;
import app.ui.binding.ExamInfoBinding;
import app.ui.binding.TextViewBinding;
import app.ui.binding.LorsaTorItemBinding;
import app.ui.binding.LorsaTorCardBinding;
import app.ui.binding.NoteLayoutBinding;
import app.base.MultiViewBindingImpl;
import app.ui.binding.ItemModelPapersBinding;
import app.ui.binding.TransactionDetailBinding;
import app.ui.binding.ImageViewerBinding;
import app.ui.binding.ExamCardBindingImpl;
import binding.ItemSelectQuestionBinding;
import app.ui.binding.ScoreBinding;
import app.ui.binding.SubjectSummaryBinding2;
import binding.ItemTestResultQuestionAnalysisBinding;
import binding.ItemTestResultScoreBinding;
import app.ui.binding.TopicStatsBinding;
import app.ui.binding.UpdateBannerBinding;
import app.ui.binding.ExamDetailsBinding;
import app.ui.binding.DividerTextBinding;
import binding.StudentNoteLayoutBinding;
import app.ui.binding.ProgressIndicatorBinding;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.GradientTextBindingImpl;
import app.ui.binding.SingleLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every table in this class is static and filled once during class initialisation, so instances
 * carry no state of their own and any number of them behave the same; each method only reads those
 * tables and the arguments it is given.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding index used in getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(69);

    static {
        // Indexes run from 1 to 69 with no gaps, one per layout, and each has a case with the same
        // number in getDataBinder. Index 0 is deliberately unused because SparseIntArray.get
        // returns 0 for a missing key, and getDataBinder reads 0 as a layout this module does not
        // own.
        layoutIds.put(R.layout.activity_authentication, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.activity_on_boarding, 3);
        layoutIds.put(R.layout.activity_splash, 4);
        layoutIds.put(R.layout.bottom_sheet_exam, 5);
        layoutIds.put(R.layout.common_exam_selection, 6);
        layoutIds.put(R.layout.common_exam_selection_bottom_layout, 7);
        layoutIds.put(R.layout.dialog_alert, 8);
        layoutIds.put(R.layout.dialog_answer_key_overview, 9);
        layoutIds.put(R.layout.dialog_congrats, 10);
        layoutIds.put(R.layout.dialog_delete_account, 11);
        layoutIds.put(R.layout.dialog_logout, 12);
        layoutIds.put(R.layout.dialog_select_questions, 13);
        layoutIds.put(R.layout.fragment_additional_details, 14);
        layoutIds.put(R.layout.fragment_answer_key, 15);
        layoutIds.put(R.layout.fragment_change_password, 16);
        layoutIds.put(R.layout.fragment_contact_us, 17);
        layoutIds.put(R.layout.fragment_create_password, 18);
        layoutIds.put(R.layout.fragment_dialog_level_completed, 19);
        layoutIds.put(R.layout.fragment_enter_mobile_no, 20);
        layoutIds.put(R.layout.fragment_enter_otp, 21);
        // Index 22 is what sends fragment_exam_selection to its case; if an entry is inserted
        // above it, every later index and its case must shift together or views get the wrong
        // binding class.
        layoutIds.put(R.layout.fragment_exam_selection, 22);
        layoutIds.put(R.layout.fragment_exams, 23);
        layoutIds.put(R.layout.fragment_home, 24);
        layoutIds.put(R.layout.fragment_login, 25);
        layoutIds.put(R.layout.fragment_multiple_login, 26);
        layoutIds.put(R.layout.fragment_on_boarding_first, 27);
        layoutIds.put(R.layout.fragment_on_boarding_sec, 28);
        layoutIds.put(R.layout.fragment_on_boarding_third, 29);
        layoutIds.put(R.layout.fragment_order_history, 30);
        layoutIds.put(R.layout.fragment_payment_successfull, 31);
        layoutIds.put(R.layout.fragment_pdf_viewer, 32);
        layoutIds.put(R.layout.fragment_personal_detail, 33);
        layoutIds.put(R.layout.fragment_profile_details, 34);
        layoutIds.put(R.layout.fragment_profile_main, 35);
        layoutIds.put(R.layout.fragment_school_detail, 36);
        layoutIds.put(R.layout.fragment_sign_up, 37);
        layoutIds.put(R.layout.fragment_sucess, 38);
        layoutIds.put(R.layout.fragment_test_result, 39);
        layoutIds.put(R.layout.fragment_topic_wise_analysis, 40);
        layoutIds.put(R.layout.fragment_verify_otp, 41);
        layoutIds.put(R.layout.fragment_web_view, 42);
        layoutIds.put(R.layout.item_account_layout, 43);
        layoutIds.put(R.layout.item_answer_key, 44);
        layoutIds.put(R.layout.item_contact_us, 45);
        layoutIds.put(R.layout.item_exam, 46);
        layoutIds.put(R.layout.item_exam_phase_selection_dropdown, 47);
        layoutIds.put(R.layout.item_exam_with_dropdown_selection, 48);
        layoutIds.put(R.layout.item_exam_without_dropdown_selection, 49);
        layoutIds.put(R.layout.item_exams_more_olympiads_header, 50);
        layoutIds.put(R.layout.item_instruction, 51);
        layoutIds.put(R.layout.item_model_papers, 52);
        layoutIds.put(R.layout.item_order_history, 53);
        layoutIds.put(R.layout.item_pdf_page, 54);
        layoutIds.put(R.layout.item_scheduled_exam, 55);
        // Index 56 leads to a class from the top-level binding package rather than app.ui.binding,
        // which is why that package is imported separately.
        layoutIds.put(R.layout.item_select_question, 56);
        layoutIds.put(R.layout.item_subject_evalution, 57);
        layoutIds.put(R.layout.item_subject_wise_anaylsis, 58);
        layoutIds.put(R.layout.item_test_result_question_analysis, 59);
        layoutIds.put(R.layout.item_test_result_score, 60);
        layoutIds.put(R.layout.item_topic_wise_analysis, 61);
        layoutIds.put(R.layout.layout_app_update_dialog, 62);
        layoutIds.put(R.layout.layout_exam_meta_data, 63);
        layoutIds.put(R.layout.layout_exam_pdf_row, 64);
        layoutIds.put(R.layout.layout_note_for_narayana_students, 65);
        layoutIds.put(R.layout.layout_onboarding_indicator, 66);
        layoutIds.put(R.layout.navigation_view_header_layout, 67);
        layoutIds.put(R.layout.place_holder, 68);
        // The last index, 69, equals the capacity passed to the SparseIntArray constructor, so the
        // count of put calls, that capacity and the highest case number move together when a
        // layout is added.
        layoutIds.put(R.layout.shimmer_fragment_exams, 69);
    }

    /**
     * Builds a new list on every call rather than caching one, so each caller gets its own mapper
     * instances; the capacity of 4 matches the four entries added below.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(4);
        // The library's base-adapters mapper is listed so that ids which the library itself
        // defines can be resolved alongside this module's own.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // These three mappers belong to other modules; their layouts never appear in layoutIds, so
        // this class returns null for them and depends on these entries to cover those layouts.
        arrayList.add(new com.solralor.base.DataBinderMapperImpl());
        arrayList.add(new com.solralor.optiontype.DataBinderMapperImpl());
        arrayList.add(new com.solralor.testengine.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Resolves a layout with a single root: the layout id picks an index, the index picks a case,
     * and within that case the root tag must equal the one string that layout carries. For
     * example, R.layout.fragment_home maps to 24, case 24 expects "layout/fragment_home_0", and a
     * view with that tag yields a ScheduledExamsBinding; a view with any other tag makes the call
     * throw instead of returning a binding of the wrong class.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id this module does not own is absent from layoutIds, so get yields 0 and
        // control falls through to the null at the end without reading the view at all.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so views from other
            // modules' layouts are never required to carry a tag for this class.
            final Object tag = view.getTag();
            // An untagged root cannot be matched against any case, so the call fails with a
            // RuntimeException before the switch runs.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The class built in each case is fixed by the index alone and does not follow the
            // layout's name. For example, dialog_alert (8) yields LogoutBinding while
            // dialog_logout (12) yields LogoutDialogBinding3, so trace a screen by its index, not
            // by guessing from class names.
            switch(localizedLayoutId) {
                case 1: {
                    // equals is called on the string literal, so a tag that is not a String simply
                    // fails the comparison and reaches the throw instead of raising
                    // ClassCastException.
                    if ("layout/activity_authentication_0".equals(tag)) {
                        return new FragmentContainerBinding(bindingComponent, view);
                    }
                    // Every case ends the same way: a failed tag comparison throws
                    // IllegalArgumentException naming the layout and echoing the tag received, so
                    // no case can fall through to the next one or to the final null.
                    throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // activity_on_boarding gets ViewPagerBindingImpl, a class distinct from the three
                // onboarding fragment layouts handled in cases 27 to 29.
                case 3: {
                    if ("layout/activity_on_boarding_0".equals(tag)) {
                        return new ViewPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/bottom_sheet_exam_0".equals(tag)) {
                        return new ExamDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_exam is invalid. Received: " + tag);
                }
                // common_exam_selection and its bottom layout (cases 6 and 7) are bound by
                // PaymentSheetBinding and PaymentMethodBinding; keep that pairing by index even
                // though the names do not line up.
                case 6: {
                    if ("layout/common_exam_selection_0".equals(tag)) {
                        return new PaymentSheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_exam_selection is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/common_exam_selection_bottom_layout_0".equals(tag)) {
                        return new PaymentMethodBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_exam_selection_bottom_layout is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/dialog_alert_0".equals(tag)) {
                        return new LogoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/dialog_answer_key_overview_0".equals(tag)) {
                        return new QuestionPaletteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_answer_key_overview is invalid. Received: " + tag);
                }
                // Cases 10 to 12 build LogoutDialogBinding, LogoutDialogBinding2 and
                // LogoutDialogBinding3 for dialog_congrats, dialog_delete_account and
                // dialog_logout in that order; swapping any two of these cases would hand a dialog
                // another layout's binding class.
                case 10: {
                    if ("layout/dialog_congrats_0".equals(tag)) {
                        return new LogoutDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_congrats is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/dialog_delete_account_0".equals(tag)) {
                        return new LogoutDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/dialog_logout_0".equals(tag)) {
                        return new LogoutDialogBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/dialog_select_questions_0".equals(tag)) {
                        return new DialogSelectQuestionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_questions is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_additional_details_0".equals(tag)) {
                        return new FragmentAdditionalDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_additional_details is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_answer_key_0".equals(tag)) {
                        return new QuestionPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_answer_key is invalid. Received: " + tag);
                }
                // fragment_change_password builds ResetPasswordBindingImpl, while
                // fragment_create_password in case 18 builds PasswordBinding, so the two password
                // screens do not share a class.
                case 16: {
                    if ("layout/fragment_change_password_0".equals(tag)) {
                        return new ResetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/fragment_contact_us_0".equals(tag)) {
                        return new ContactUsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/fragment_create_password_0".equals(tag)) {
                        return new PasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_password is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/fragment_dialog_level_completed_0".equals(tag)) {
                        return new LevelResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_level_completed is invalid. Received: " + tag);
                }
                // fragment_enter_mobile_no gets LoginFormBinding here, while fragment_login in
                // case 25 gets SignInBinding; the two sign-in screens keep separate binding
                // classes.
                case 20: {
                    if ("layout/fragment_enter_mobile_no_0".equals(tag)) {
                        return new LoginFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_enter_mobile_no is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/fragment_enter_otp_0".equals(tag)) {
                        return new OtpEntryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_enter_otp is invalid. Received: " + tag);
                }
                // fragment_exam_selection yields LorsaTorBinding2, while the
                // item_exam_*_selection layouts in cases 48 and 49 have their own classes. Do not
                // swap them by name.
                case 22: {
                    if ("layout/fragment_exam_selection_0".equals(tag)) {
                        return new LorsaTorBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exam_selection is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/fragment_exams_0".equals(tag)) {
                        return new ScheduledExamsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exams is invalid. Received: " + tag);
                }
                // fragment_home builds ScheduledExamsBinding, a different class from the
                // ScheduledExamsFragmentBindingImpl that fragment_exams gets in case 23, even
                // though the names look related.
                case 24: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new ScheduledExamsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new SignInBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/fragment_multiple_login_0".equals(tag)) {
                        return new FragmentMultipleLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_multiple_login is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/fragment_on_boarding_first_0".equals(tag)) {
                        return new FragmentOnBoardingFirstBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_boarding_first is invalid. Received: " + tag);
                }
                // The second and third onboarding fragments use OnboardingBinding and
                // OnboardingBindingImpl respectively; since both classes exist, mistyping the
                // suffix still compiles and silently picks the other class.
                case 28: {
                    if ("layout/fragment_on_boarding_sec_0".equals(tag)) {
                        return new OnboardingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_boarding_sec is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/fragment_on_boarding_third_0".equals(tag)) {
                        return new OnboardingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_boarding_third is invalid. Received: " + tag);
                }
                // fragment_order_history gets ListScreenBinding, while its list rows,
                // item_order_history in case 53, get TransactionDetailBinding.
                case 30: {
                    if ("layout/fragment_order_history_0".equals(tag)) {
                        return new ListScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/fragment_payment_successfull_0".equals(tag)) {
                        return new CongratsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_successfull is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/fragment_pdf_viewer_0".equals(tag)) {
                        return new PageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/fragment_personal_detail_0".equals(tag)) {
                        return new StudentFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_detail is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/fragment_profile_details_0".equals(tag)) {
                        return new ProfileDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile_details is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/fragment_profile_main_0".equals(tag)) {
                        return new AccountSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile_main is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/fragment_school_detail_0".equals(tag)) {
                        return new SchoolDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_school_detail is invalid. Received: " + tag);
                }
                // fragment_sign_up maps to ActionButtonsBinding2, while fragment_verify_otp in
                // case 41 maps to SignUpFormBinding; both pairings cross names, so follow the
                // index rather than the class name.
                case 37: {
                    if ("layout/fragment_sign_up_0".equals(tag)) {
                        return new ActionButtonsBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/fragment_sucess_0".equals(tag)) {
                        return new PasswordResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sucess is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/fragment_test_result_0".equals(tag)) {
                        return new FragmentTestResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_test_result is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/fragment_topic_wise_analysis_0".equals(tag)) {
                        return new FragmentVelreVanAnalysisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_topic_wise_analysis is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/fragment_verify_otp_0".equals(tag)) {
                        return new SignUpFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verify_otp is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/fragment_web_view_0".equals(tag)) {
                        return new WebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                }
                case 43: {
                    if ("layout/item_account_layout_0".equals(tag)) {
                        return new LabelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_account_layout is invalid. Received: " + tag);
                }
                // item_answer_key builds AnswerKeyBinding, while fragment_answer_key in case 15
                // builds QuestionPagerBinding and the answer-key overview dialog in case 9 builds
                // QuestionPaletteBinding.
                case 44: {
                    if ("layout/item_answer_key_0".equals(tag)) {
                        return new AnswerKeyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_answer_key is invalid. Received: " + tag);
                }
                // item_contact_us is bound by ItemHeaderBinding, and fragment_contact_us in case
                // 17 by ContactUsBinding; nothing named for contact is used for the row.
                case 45: {
                    if ("layout/item_contact_us_0".equals(tag)) {
                        return new ItemHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contact_us is invalid. Received: " + tag);
                }
                case 46: {
                    if ("layout/item_exam_0".equals(tag)) {
                        return new ExamInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exam is invalid. Received: " + tag);
                }
                // Case 47 handles the phase dropdown row with TextViewBinding, while cases 48 and
                // 49 build LorsaTorItemBinding and LorsaTorCardBinding for the with-dropdown and
                // without-dropdown rows.
                case 47: {
                    if ("layout/item_exam_phase_selection_dropdown_0".equals(tag)) {
                        return new TextViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exam_phase_selection_dropdown is invalid. Received: " + tag);
                }
                case 48: {
                    if ("layout/item_exam_with_dropdown_selection_0".equals(tag)) {
                        return new LorsaTorItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exam_with_dropdown_selection is invalid. Received: " + tag);
                }
                case 49: {
                    if ("layout/item_exam_without_dropdown_selection_0".equals(tag)) {
                        return new LorsaTorCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exam_without_dropdown_selection is invalid. Received: " + tag);
                }
                case 50: {
                    if ("layout/item_exams_more_olympiads_header_0".equals(tag)) {
                        return new NoteLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exams_more_olympiads_header is invalid. Received: " + tag);
                }
                // item_instruction is the only layout here whose binding class comes from the
                // app.base package; every other class is imported from app.ui.binding or from
                // binding.
                case 51: {
                    if ("layout/item_instruction_0".equals(tag)) {
                        return new MultiViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_instruction is invalid. Received: " + tag);
                }
                case 52: {
                    if ("layout/item_model_papers_0".equals(tag)) {
                        return new ItemModelPapersBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_model_papers is invalid. Received: " + tag);
                }
                case 53: {
                    if ("layout/item_order_history_0".equals(tag)) {
                        return new TransactionDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
                }
                // item_pdf_page uses ImageViewerBinding, while fragment_pdf_viewer in case 32 uses
                // PageBinding, so the viewer screen and its page rows each have their own class.
                case 54: {
                    if ("layout/item_pdf_page_0".equals(tag)) {
                        return new ImageViewerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pdf_page is invalid. Received: " + tag);
                }
                case 55: {
                    if ("layout/item_scheduled_exam_0".equals(tag)) {
                        return new ExamCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scheduled_exam is invalid. Received: " + tag);
                }
                // Cases 56, 59, 60 and 65 build classes from the top-level binding package rather
                // than app.ui.binding, so moving one of those classes means changing its import as
                // well as this case.
                case 56: {
                    if ("layout/item_select_question_0".equals(tag)) {
                        return new ItemSelectQuestionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_question is invalid. Received: " + tag);
                }
                case 57: {
                    if ("layout/item_subject_evalution_0".equals(tag)) {
                        return new ScoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subject_evalution is invalid. Received: " + tag);
                }
                case 58: {
                    if ("layout/item_subject_wise_anaylsis_0".equals(tag)) {
                        return new SubjectSummaryBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subject_wise_anaylsis is invalid. Received: " + tag);
                }
                case 59: {
                    if ("layout/item_test_result_question_analysis_0".equals(tag)) {
                        return new ItemTestResultQuestionAnalysisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_test_result_question_analysis is invalid. Received: " + tag);
                }
                // Cases 59 and 60 share the item_test_result_ prefix with fragment_test_result in
                // case 39, yet each of the three builds a different class.
                case 60: {
                    if ("layout/item_test_result_score_0".equals(tag)) {
                        return new ItemTestResultScoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_test_result_score is invalid. Received: " + tag);
                }
                case 61: {
                    if ("layout/item_topic_wise_analysis_0".equals(tag)) {
                        return new TopicStatsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_topic_wise_analysis is invalid. Received: " + tag);
                }
                case 62: {
                    if ("layout/layout_app_update_dialog_0".equals(tag)) {
                        return new UpdateBannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_app_update_dialog is invalid. Received: " + tag);
                }
                case 63: {
                    if ("layout/layout_exam_meta_data_0".equals(tag)) {
                        return new ExamDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_exam_meta_data is invalid. Received: " + tag);
                }
                case 64: {
                    if ("layout/layout_exam_pdf_row_0".equals(tag)) {
                        return new DividerTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_exam_pdf_row is invalid. Received: " + tag);
                }
                case 65: {
                    if ("layout/layout_note_for_narayana_students_0".equals(tag)) {
                        return new StudentNoteLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_note_for_partner_students is invalid. Received: " + tag);
                }
                case 66: {
                    if ("layout/layout_onboarding_indicator_0".equals(tag)) {
                        return new ProgressIndicatorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_onboarding_indicator is invalid. Received: " + tag);
                }
                case 67: {
                    if ("layout/navigation_view_header_layout_0".equals(tag)) {
                        return new ImageTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_view_header_layout is invalid. Received: " + tag);
                }
                case 68: {
                    if ("layout/place_holder_0".equals(tag)) {
                        return new GradientTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for place_holder is invalid. Received: " + tag);
                }
                // Case 69 is the highest index; a new layout would take 70 and needs a matching
                // put in layoutIds and in sKeys as well as a case here.
                case 69: {
                    if ("layout/shimmer_fragment_exams_0".equals(tag)) {
                        return new SingleLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shimmer_fragment_exams is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is absent from layoutIds, because every index from 1 to 69
        // has a case that either returns or throws; null tells the caller that this mapper does
        // not own the layout.
        return null;
    }

    /**
     * Form used for layouts whose root is made of several views. An empty array returns null
     * before views[0] is read, which would otherwise throw ArrayIndexOutOfBoundsException. For a
     * layout id owned here, it still requires a tag on the first view and then returns null,
     * because no case in this class builds a binding from several roots.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        // Uses the same rule as the single-view form, where 0 means absent, so an unknown id skips
        // the tag read entirely and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            // Only the first view's tag is checked; the remaining views in the array are never
            // read.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, whatever the array holds.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder. A root tag such as "layout/fragment_home_0"
     * returns R.layout.fragment_home, which layoutIds in turn maps to 24, the case that accepts
     * that same tag. A null tag returns 0 straight away.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first call to reach this line loads InnerLayoutIdLookup and runs its static block,
        // so the 69-entry map is built only when a tag is first looked up, and a null tag never
        // triggers that work.
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for an unknown tag, and this test avoids unboxing that null,
        // which would throw NullPointerException; 0 is the shared not-found value, matching what
        // SparseIntArray.get gives above.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the id for all properties has a name here; any other id yields null, so callers get
        // a readable name just for that one value.
        return localId == BR._all ? "_all" : null;
    }

    // The root tag of each layout above and its layout id, for binding a view that was not inflated here.
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings that the cases in getDataBinder compare against, and
         * values are R.layout ids, so for each layout the id returned by getLayoutId, fed through
         * layoutIds, lands on the case that accepts that same tag. The shown code writes the map
         * only in the static block below.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(69);

        static {
        // Entries follow the same order as layoutIds, so the nth put here and the put for index n
        // above describe the same layout; keeping that alignment makes a missing or misspelt entry
        // easy to spot.
        sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
        sKeys.put("layout/activity_main_0", R.layout.activity_main);
        sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
        sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
        sKeys.put("layout/bottom_sheet_exam_0", R.layout.bottom_sheet_exam);
        sKeys.put("layout/common_exam_selection_0", R.layout.common_exam_selection);
        sKeys.put("layout/common_exam_selection_bottom_layout_0", R.layout.common_exam_selection_bottom_layout);
        sKeys.put("layout/dialog_alert_0", R.layout.dialog_alert);
        sKeys.put("layout/dialog_answer_key_overview_0", R.layout.dialog_answer_key_overview);
        sKeys.put("layout/dialog_congrats_0", R.layout.dialog_congrats);
        sKeys.put("layout/dialog_delete_account_0", R.layout.dialog_delete_account);
        sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
        sKeys.put("layout/dialog_select_questions_0", R.layout.dialog_select_questions);
        sKeys.put("layout/fragment_additional_details_0", R.layout.fragment_additional_details);
        sKeys.put("layout/fragment_answer_key_0", R.layout.fragment_answer_key);
        sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
        sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
        sKeys.put("layout/fragment_create_password_0", R.layout.fragment_create_password);
        sKeys.put("layout/fragment_dialog_level_completed_0", R.layout.fragment_dialog_level_completed);
        sKeys.put("layout/fragment_enter_mobile_no_0", R.layout.fragment_enter_mobile_no);
        sKeys.put("layout/fragment_enter_otp_0", R.layout.fragment_enter_otp);
        // The tag here must match case 22's string character for character; a mismatch would let
        // getLayoutId return an id whose case then rejects the same tag.
        sKeys.put("layout/fragment_exam_selection_0", R.layout.fragment_exam_selection);
        sKeys.put("layout/fragment_exams_0", R.layout.fragment_exams);
        sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
        sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
        sKeys.put("layout/fragment_multiple_login_0", R.layout.fragment_multiple_login);
        sKeys.put("layout/fragment_on_boarding_first_0", R.layout.fragment_on_boarding_first);
        sKeys.put("layout/fragment_on_boarding_sec_0", R.layout.fragment_on_boarding_sec);
        sKeys.put("layout/fragment_on_boarding_third_0", R.layout.fragment_on_boarding_third);
        sKeys.put("layout/fragment_order_history_0", R.layout.fragment_order_history);
        sKeys.put("layout/fragment_payment_successfull_0", R.layout.fragment_payment_successfull);
        sKeys.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
        sKeys.put("layout/fragment_personal_detail_0", R.layout.fragment_personal_detail);
        sKeys.put("layout/fragment_profile_details_0", R.layout.fragment_profile_details);
        sKeys.put("layout/fragment_profile_main_0", R.layout.fragment_profile_main);
        sKeys.put("layout/fragment_school_detail_0", R.layout.fragment_school_detail);
        sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
        sKeys.put("layout/fragment_sucess_0", R.layout.fragment_sucess);
        sKeys.put("layout/fragment_test_result_0", R.layout.fragment_test_result);
        sKeys.put("layout/fragment_topic_wise_analysis_0", R.layout.fragment_topic_wise_analysis);
        sKeys.put("layout/fragment_verify_otp_0", R.layout.fragment_verify_otp);
        sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
        sKeys.put("layout/item_account_layout_0", R.layout.item_account_layout);
        sKeys.put("layout/item_answer_key_0", R.layout.item_answer_key);
        sKeys.put("layout/item_contact_us_0", R.layout.item_contact_us);
        sKeys.put("layout/item_exam_0", R.layout.item_exam);
        sKeys.put("layout/item_exam_phase_selection_dropdown_0", R.layout.item_exam_phase_selection_dropdown);
        sKeys.put("layout/item_exam_with_dropdown_selection_0", R.layout.item_exam_with_dropdown_selection);
        sKeys.put("layout/item_exam_without_dropdown_selection_0", R.layout.item_exam_without_dropdown_selection);
        sKeys.put("layout/item_exams_more_olympiads_header_0", R.layout.item_exams_more_olympiads_header);
        sKeys.put("layout/item_instruction_0", R.layout.item_instruction);
        sKeys.put("layout/item_model_papers_0", R.layout.item_model_papers);
        sKeys.put("layout/item_order_history_0", R.layout.item_order_history);
        sKeys.put("layout/item_pdf_page_0", R.layout.item_pdf_page);
        sKeys.put("layout/item_scheduled_exam_0", R.layout.item_scheduled_exam);
        sKeys.put("layout/item_select_question_0", R.layout.item_select_question);
        sKeys.put("layout/item_subject_evalution_0", R.layout.item_subject_evalution);
        sKeys.put("layout/item_subject_wise_anaylsis_0", R.layout.item_subject_wise_anaylsis);
        sKeys.put("layout/item_test_result_question_analysis_0", R.layout.item_test_result_question_analysis);
        sKeys.put("layout/item_test_result_score_0", R.layout.item_test_result_score);
        sKeys.put("layout/item_topic_wise_analysis_0", R.layout.item_topic_wise_analysis);
        sKeys.put("layout/layout_app_update_dialog_0", R.layout.layout_app_update_dialog);
        sKeys.put("layout/layout_exam_meta_data_0", R.layout.layout_exam_meta_data);
        sKeys.put("layout/layout_exam_pdf_row_0", R.layout.layout_exam_pdf_row);
        // This key must stay identical to the string tested in case 65, because getDataBinder and
        // getLayoutId use these literals independently of each other.
        sKeys.put("layout/layout_note_for_narayana_students_0", R.layout.layout_note_for_narayana_students);
        sKeys.put("layout/layout_onboarding_indicator_0", R.layout.layout_onboarding_indicator);
        sKeys.put("layout/navigation_view_header_layout_0", R.layout.navigation_view_header_layout);
        sKeys.put("layout/place_holder_0", R.layout.place_holder);
        // This last entry brings the count to 69, the capacity passed to the HashMap constructor
        // and the number of cases in getDataBinder, so all three figures change together when a
        // layout is added.
        sKeys.put("layout/shimmer_fragment_exams_0", R.layout.shimmer_fragment_exams);
        }
    }
}
