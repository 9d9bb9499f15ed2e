/*
 * Maps this module's layout resources to the binding objects that wrap their inflated views, for
 * the androidx data binding runtime. A layout resource id is first turned into a small local
 * number through layoutIds, then getDataBinder switches on that number and checks the root view's
 * tag string before constructing a binding, so both the id and the tag must agree. getLayoutId
 * works the other way, from a tag string to a layout resource id, through the table in
 * InnerLayoutIdLookup. collectDependencies hands the runtime mappers from other packages for
 * layouts not listed here, and both static tables are filled once and afterwards only read.
 */
package com.solralor.testengine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AccuracyResultBinding;
import app.binding.AlertDialogBinding;
import app.binding.AnalysisBinding;
import app.binding.CameraPermissionBindingImpl;
import app.binding.CaptureBindingImpl;
import app.binding.ChapterCardBinding;
import app.binding.DashboardBinding;
import app.binding.DownloadDialogBinding;
import app.ui.binding.DualTextBindingImpl;
import app.binding.EmptyStateBinding2;
import app.binding.PridaDexBindingImpl;
import app.binding.FragmentContainerScreenBinding;
import app.binding.FragmentHostBinding;
import app.binding.FragmentSytarelInstructionBinding;
import app.binding.FrameContainerBinding;
import app.binding.InstructionScreenBindingImpl;
import app.binding.KonfettiViewBinding;
import app.binding.LabelValueBinding;
import app.binding.ListScreenBinding;
import app.binding.NoInternetFragmentBinding;
import app.binding.OptionItemBinding;
import app.binding.PaperDetailBinding;
import app.binding.PercentileBinding;
import app.binding.PieChartBinding;
import app.binding.PlaceholderBinding;
import app.binding.ProgressBinding;
import app.binding.QuestionAnalysisBinding;
import app.binding.QuestionAnswerBindingImpl;
import app.binding.QuestionBindingImpl;
import app.binding.QuestionDetailBinding;
import app.binding.QuestionItemBinding;
import app.binding.QuestionListBinding;
import app.binding.QuestionNumberBindingImpl;
import app.binding.QuestionViewBinding;
import app.binding.RankCardBinding;
import app.binding.ResultStatsBinding;
import app.binding.ResultSummaryBinding;
import app.binding.ScoreCardBinding;
import app.binding.ScoreResultBindingImpl;
import app.binding.ScoreSummaryBinding;
import app.binding.StatsItemBinding2;
import app.binding.StatsItemBindingImpl;
import app.binding.StatsItemContentBinding;
import app.binding.StatusTypeBinding;
import app.binding.SubjectChipsBinding;
import app.binding.SubjectListBinding;
import app.binding.SubjectResultBinding2;
import app.binding.SubjectSelectionBindingImpl;
import app.binding.SummaryItemBindingImpl;
import app.binding.SyllabusBindingImpl;
import app.binding.TabPagerScreenBinding;
import app.binding.TestEngineFragmentBinding;
import app.binding.TestQuestionFragmentBinding;
import app.binding.TestQuestionsListBinding;
import app.binding.TextPairBinding;
import app.binding.TextPairBindingImpl;
import app.binding.ThankYouBinding;
import app.binding.ThankYouDialogBinding;
import app.binding.TimeStatsBinding;
import app.binding.TimerBindingImpl;
import app.binding.TitleBarBindingImpl;
import app.binding.TitleBinding;
import app.binding.SeldaVioBinding;

import com.allaro.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method answers from the two static tables and keeps no per-instance state, so any
 * number of instances behave alike. A layout id missing from layoutIds leads to null from
 * getDataBinder, and an unknown tag leads to 0 from getLayoutId; neither case throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are the local case numbers 1 to 61 used by the
     * switch in getDataBinder. SparseIntArray.get returns 0 for an absent key and no entry stores
     * 0, which is why getDataBinder reads any value above 0 as "this layout belongs here".
     */
    public static final SparseIntArray layoutIds;
    
    // create static layout ID map
    static {
        // The capacity of 61 equals the number of puts that follow, so loading never has to grow
        // the arrays. SparseIntArray keeps its keys sorted and finds them by binary search, so the
        // order of the puts below has no effect on lookups.
        layoutIds = new SparseIntArray(61);
        // Numbers run consecutively from 1 in the same order as the switch cases. Adding a layout
        // takes three matching edits: a new number here, a case with that number in getDataBinder,
        // and its tag in InnerLayoutIdLookup. A number with no case makes getDataBinder return
        // null for that layout, and a case whose number is never stored here is unreachable.
        layoutIds.put(R.layout.activity_answer_key,1);
        layoutIds.put(R.layout.activity_feedback,2);
        layoutIds.put(R.layout.activity_response_sheet,3);
        layoutIds.put(R.layout.activity_test_engine,4);
        layoutIds.put(R.layout.activity_testreport,5);
        layoutIds.put(R.layout.dialog_capture_image,6);
        layoutIds.put(R.layout.dialog_custom,7);
        layoutIds.put(R.layout.dialog_paper_downloading_layout,8);
        layoutIds.put(R.layout.dialog_response_select_questions,9);
        layoutIds.put(R.layout.fragment_akc_bkc_combined_report,10);
        layoutIds.put(R.layout.fragment_exam_submit,11);
        layoutIds.put(R.layout.fragment_exam_summary,12);
        layoutIds.put(R.layout.fragment_instructions,13);
        layoutIds.put(R.layout.fragment_overview_testreport,14);
        layoutIds.put(R.layout.fragment_sytarel_instruction,15);
        layoutIds.put(R.layout.fragment_sytarel_start,16);
        layoutIds.put(R.layout.fragment_response_sheet,17);
        layoutIds.put(R.layout.fragment_response_sheet_main,18);
        layoutIds.put(R.layout.fragment_response_sheet_with_question_options,19);
        layoutIds.put(R.layout.fragment_subjectwise_testreport,20);
        layoutIds.put(R.layout.fragment_syllabus,21);
        // fragment_test_engine is a single resource id shared by its default and sw600dp-land
        // files, so one entry, number 22, covers both. The variant is told apart later by the tag,
        // not by this table.
        layoutIds.put(R.layout.fragment_test_engine,22);
        layoutIds.put(R.layout.fragment_test_engine_thank_you,23);
        layoutIds.put(R.layout.fragment_test_questions,24);
        layoutIds.put(R.layout.fragment_testreport,25);
        layoutIds.put(R.layout.item_accuracy,26);
        layoutIds.put(R.layout.item_answer_key_grid,27);
        layoutIds.put(R.layout.item_answer_key_normal,28);
        layoutIds.put(R.layout.item_answer_key_numeric,29);
        layoutIds.put(R.layout.item_chapters,30);
        layoutIds.put(R.layout.item_chapterwise,31);
        layoutIds.put(R.layout.item_cirlce_border_portion,32);
        layoutIds.put(R.layout.item_feedback,33);
        layoutIds.put(R.layout.item_header_instruction,34);
        layoutIds.put(R.layout.item_header_test_engine,35);
        layoutIds.put(R.layout.item_konfetti_view,36);
        layoutIds.put(R.layout.item_layout_question_status,37);
        layoutIds.put(R.layout.item_percentage,38);
        layoutIds.put(R.layout.item_question_analysis,39);
        layoutIds.put(R.layout.item_question_circle,40);
        layoutIds.put(R.layout.item_question_number,41);
        // item_question_status, number 42, likewise stands for three variant files that share one
        // resource id.
        layoutIds.put(R.layout.item_question_status,42);
        layoutIds.put(R.layout.item_question_summary,43);
        layoutIds.put(R.layout.item_question_textlist_circle,44);
        layoutIds.put(R.layout.item_rank,45);
        layoutIds.put(R.layout.item_recycler_syllabus,46);
        layoutIds.put(R.layout.item_response_select_question,47);
        layoutIds.put(R.layout.item_response_sheet,48);
        layoutIds.put(R.layout.item_score,49);
        layoutIds.put(R.layout.item_score_accuracy_time,50);
        layoutIds.put(R.layout.item_subject_timetaken,51);
        layoutIds.put(R.layout.item_timetaken,52);
        layoutIds.put(R.layout.item_topic_analysis_box,53);
        layoutIds.put(R.layout.item_topic_wise_analysis_data,54);
        layoutIds.put(R.layout.item_topic_wise_analysis_title,55);
        layoutIds.put(R.layout.layout_thankyou_dialog,56);
        layoutIds.put(R.layout.placeholder_questionnumber,57);
        layoutIds.put(R.layout.placeholder_subjectname,58);
        layoutIds.put(R.layout.placeholder_textview,59);
        layoutIds.put(R.layout.question_analysis,60);
        // 61 is the highest value stored, matching the last case of the switch; no value outside 1
        // to 61 can come out of this table except the default 0.
        layoutIds.put(R.layout.topic_wise_analysis,61);
    }
    
    /**
     * Returns mappers from other packages so the runtime can also resolve layouts this class does
     * not list. A fresh ArrayList with new mapper instances is built on every call; nothing is
     * cached or shared between calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The first mapper comes from the androidx data binding library itself; the other two are
        // mappers of other packages in this program, named here only by their package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.solralor.base.DataBinderMapperImpl());
        result.add(new com.solralor.optiontype.DataBinderMapperImpl());
        return result;
    }
    
    /**
     * Returns the binding for a single root view inflated from layoutId. Trace: layoutId =
     * R.layout.activity_feedback gives 2 from layoutIds, the tag must then equal
     * "layout/activity_feedback_0" exactly, and a new ListScreenBinding is returned; a tag such as
     * "layout/activity_feedback_1" throws IllegalArgumentException instead. A layout id that is
     * not in layoutIds returns null without reading the tag at all.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id from another package's layout reads as 0 here, so the test below separates this
        // package's layouts from everything else before the view is touched.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to belong here, so this method never
            // demands a tag on a view from another package's layout.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag cannot be matched to any case, so it fails
                // here with RuntimeException before the switch rather than reaching a case's
                // IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on a string literal with the tag as argument, so a tag that
            // is not a String simply fails to match and ends in that case's exception. Every case
            // either returns a new binding or throws, so no case falls through into the next.
            switch(localizedLayoutId) {
                // Case 1 shows the rule every single-variant case follows: the expected tag is
                // "layout/" plus the layout name plus "_0", and the binding is constructed from
                // the component and the view.
                case  1:  {
                    if ("layout/activity_answer_key_0".equals(tag)) {
                        return new DashboardBinding(bindingComponent, view);
                    }
                    // The message includes the received tag, so the mismatching value can be read
                    // straight from the exception text.
                    throw new IllegalArgumentException("The tag for activity_answer_key is invalid. Received: " + tag);
                }
                case  2:  {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ListScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case  3:  {
                    if ("layout/activity_response_sheet_0".equals(tag)) {
                        return new FragmentContainerScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_response_sheet is invalid. Received: " + tag);
                }
                case  4:  {
                    if ("layout/activity_test_engine_0".equals(tag)) {
                        return new NoInternetFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test_engine is invalid. Received: " + tag);
                }
                case  5:  {
                    if ("layout/activity_testreport_0".equals(tag)) {
                        return new FragmentHostBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_testreport is invalid. Received: " + tag);
                }
                case  6:  {
                    if ("layout/dialog_capture_image_0".equals(tag)) {
                        return new CaptureBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_capture_image is invalid. Received: " + tag);
                }
                case  7:  {
                    if ("layout/dialog_custom_0".equals(tag)) {
                        return new AlertDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
                }
                case  8:  {
                    if ("layout/dialog_paper_downloading_layout_0".equals(tag)) {
                        return new DownloadDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_paper_downloading_layout is invalid. Received: " + tag);
                }
                case  9:  {
                    if ("layout/dialog_response_select_questions_0".equals(tag)) {
                        return new QuestionListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_response_select_questions is invalid. Received: " + tag);
                }
                case  10:  {
                    if ("layout/fragment_akc_bkc_combined_report_0".equals(tag)) {
                        return new FrameContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_akc_bkc_combined_report is invalid. Received: " + tag);
                }
                case  11:  {
                    if ("layout/fragment_exam_submit_0".equals(tag)) {
                        return new TimerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exam_submit is invalid. Received: " + tag);
                }
                case  12:  {
                    if ("layout/fragment_exam_summary_0".equals(tag)) {
                        return new PridaDexBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exam_summary is invalid. Received: " + tag);
                }
                case  13:  {
                    if ("layout/fragment_instructions_0".equals(tag)) {
                        return new InstructionScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_instructions is invalid. Received: " + tag);
                }
                case  14:  {
                    if ("layout/fragment_overview_testreport_0".equals(tag)) {
                        return new ScoreSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_overview_testreport is invalid. Received: " + tag);
                }
                case  15:  {
                    if ("layout/fragment_sytarel_instruction_0".equals(tag)) {
                        return new FragmentSytarelInstructionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sytarel_instruction is invalid. Received: " + tag);
                }
                case  16:  {
                    if ("layout/fragment_sytarel_start_0".equals(tag)) {
                        return new CameraPermissionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sytarel_start is invalid. Received: " + tag);
                }
                case  17:  {
                    if ("layout/fragment_response_sheet_0".equals(tag)) {
                        return new SubjectListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_response_sheet is invalid. Received: " + tag);
                }
                case  18:  {
                    if ("layout/fragment_response_sheet_main_0".equals(tag)) {
                        return new TabPagerScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_response_sheet_main is invalid. Received: " + tag);
                }
                case  19:  {
                    if ("layout/fragment_response_sheet_with_question_options_0".equals(tag)) {
                        return new SubjectChipsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_response_sheet_with_question_options is invalid. Received: " + tag);
                }
                case  20:  {
                    if ("layout/fragment_subjectwise_testreport_0".equals(tag)) {
                        return new ResultSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subjectwise_testreport is invalid. Received: " + tag);
                }
                case  21:  {
                    if ("layout/fragment_syllabus_0".equals(tag)) {
                        return new SyllabusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_syllabus is invalid. Received: " + tag);
                }
                // Case 22 has two files under one layout id. The part of the tag before the slash
                // tells them apart: "layout/fragment_test_engine_0" builds
                // TestQuestionFragmentBinding and "layout-sw600dp-land/fragment_test_engine_0"
                // builds TestEngineFragmentBinding. Code that receives the result must therefore
                // handle either class for the same layout id.
                case  22:  {
                    if ("layout/fragment_test_engine_0".equals(tag)) {
                        return new TestQuestionFragmentBinding(bindingComponent, view);
                    }
                    // Any other prefix before the slash matches neither check and ends in the
                    // exception below.
                    if ("layout-sw600dp-land/fragment_test_engine_0".equals(tag)) {
                        return new TestEngineFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_test_engine is invalid. Received: " + tag);
                }
                case  23:  {
                    if ("layout/fragment_test_engine_thank_you_0".equals(tag)) {
                        return new ThankYouBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_test_engine_thank_you is invalid. Received: " + tag);
                }
                case  24:  {
                    if ("layout/fragment_test_questions_0".equals(tag)) {
                        return new TestQuestionsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_test_questions is invalid. Received: " + tag);
                }
                case  25:  {
                    if ("layout/fragment_testreport_0".equals(tag)) {
                        return new SubjectSelectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_testreport is invalid. Received: " + tag);
                }
                case  26:  {
                    if ("layout/item_accuracy_0".equals(tag)) {
                        return new AccuracyResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_accuracy is invalid. Received: " + tag);
                }
                case  27:  {
                    if ("layout/item_answer_key_grid_0".equals(tag)) {
                        return new QuestionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_answer_key_grid is invalid. Received: " + tag);
                }
                case  28:  {
                    if ("layout/item_answer_key_normal_0".equals(tag)) {
                        return new QuestionDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_answer_key_normal is invalid. Received: " + tag);
                }
                case  29:  {
                    if ("layout/item_answer_key_numeric_0".equals(tag)) {
                        return new QuestionAnswerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_answer_key_numeric is invalid. Received: " + tag);
                }
                case  30:  {
                    if ("layout/item_chapters_0".equals(tag)) {
                        return new PieChartBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chapters is invalid. Received: " + tag);
                }
                case  31:  {
                    if ("layout/item_chapterwise_0".equals(tag)) {
                        return new ChapterCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chapterwise is invalid. Received: " + tag);
                }
                case  32:  {
                    if ("layout/item_cirlce_border_portion_0".equals(tag)) {
                        return new ProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cirlce_border_portion is invalid. Received: " + tag);
                }
                case  33:  {
                    if ("layout/item_feedback_0".equals(tag)) {
                        return new OptionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
                }
                case  34:  {
                    if ("layout/item_header_instruction_0".equals(tag)) {
                        return new PaperDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header_instruction is invalid. Received: " + tag);
                }
                case  35:  {
                    if ("layout/item_header_test_engine_0".equals(tag)) {
                        return new TitleBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header_test_engine is invalid. Received: " + tag);
                }
                case  36:  {
                    if ("layout/item_konfetti_view_0".equals(tag)) {
                        return new KonfettiViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_konfetti_view is invalid. Received: " + tag);
                }
                case  37:  {
                    if ("layout/item_layout_question_status_0".equals(tag)) {
                        return new ResultStatsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_question_status is invalid. Received: " + tag);
                }
                case  38:  {
                    if ("layout/item_percentage_0".equals(tag)) {
                        return new PercentileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_percentage is invalid. Received: " + tag);
                }
                case  39:  {
                    if ("layout/item_question_analysis_0".equals(tag)) {
                        return new LabelValueBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_analysis is invalid. Received: " + tag);
                }
                case  40:  {
                    if ("layout/item_question_circle_0".equals(tag)) {
                        return new QuestionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_circle is invalid. Received: " + tag);
                }
                case  41:  {
                    if ("layout/item_question_number_0".equals(tag)) {
                        return new QuestionNumberBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_number is invalid. Received: " + tag);
                }
                // Case 42 has three variants with three different binding classes. Each check is
                // an exact string match, so their order does not change the result: a sw720dp-land
                // tag never falls back to the sw600dp-land or default binding, and a tag with any
                // other prefix throws.
                case  42:  {
                    if ("layout-sw720dp-land/item_question_status_0".equals(tag)) {
                        return new StatsItemContentBinding(bindingComponent, view);
                    }
                    if ("layout-sw600dp-land/item_question_status_0".equals(tag)) {
                        return new StatsItemBinding2(bindingComponent, view);
                    }
                    // The default-folder variant is checked last, but because the match is exact
                    // it is chosen only by its own tag, never as a fallback for the qualified
                    // ones.
                    if ("layout/item_question_status_0".equals(tag)) {
                        return new StatsItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_status is invalid. Received: " + tag);
                }
                case  43:  {
                    if ("layout/item_question_summary_0".equals(tag)) {
                        return new StatusTypeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_summary is invalid. Received: " + tag);
                }
                case  44:  {
                    if ("layout/item_question_textlist_circle_0".equals(tag)) {
                        return new QuestionViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_textlist_circle is invalid. Received: " + tag);
                }
                case  45:  {
                    if ("layout/item_rank_0".equals(tag)) {
                        return new RankCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
                }
                case  46:  {
                    if ("layout/item_recycler_syllabus_0".equals(tag)) {
                        return new TitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recycler_syllabus is invalid. Received: " + tag);
                }
                // DualTextBindingImpl is the only binding here imported from app.ui.binding rather
                // than app.binding; this method only relies on its two-argument constructor.
                case  47:  {
                    if ("layout/item_response_select_question_0".equals(tag)) {
                        return new DualTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_response_select_question is invalid. Received: " + tag);
                }
                case  48:  {
                    if ("layout/item_response_sheet_0".equals(tag)) {
                        return new ScoreCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_response_sheet is invalid. Received: " + tag);
                }
                case  49:  {
                    if ("layout/item_score_0".equals(tag)) {
                        return new ScoreResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_score is invalid. Received: " + tag);
                }
                case  50:  {
                    if ("layout/item_score_accuracy_time_0".equals(tag)) {
                        return new TimeStatsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_score_accuracy_time is invalid. Received: " + tag);
                }
                case  51:  {
                    if ("layout/item_subject_timetaken_0".equals(tag)) {
                        return new TextPairBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subject_timetaken is invalid. Received: " + tag);
                }
                case  52:  {
                    if ("layout/item_timetaken_0".equals(tag)) {
                        return new SubjectResultBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_timetaken is invalid. Received: " + tag);
                }
                case  53:  {
                    if ("layout/item_topic_analysis_box_0".equals(tag)) {
                        return new TextPairBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_topic_analysis_box is invalid. Received: " + tag);
                }
                case  54:  {
                    if ("layout/item_topic_wise_analysis_data_0".equals(tag)) {
                        return new SeldaVioBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_topic_wise_analysis_data is invalid. Received: " + tag);
                }
                case  55:  {
                    if ("layout/item_topic_wise_analysis_title_0".equals(tag)) {
                        return new SummaryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_topic_wise_analysis_title is invalid. Received: " + tag);
                }
                case  56:  {
                    if ("layout/layout_thankyou_dialog_0".equals(tag)) {
                        return new ThankYouDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_thankyou_dialog is invalid. Received: " + tag);
                }
                case  57:  {
                    if ("layout/placeholder_questionnumber_0".equals(tag)) {
                        return new EmptyStateBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for placeholder_questionnumber is invalid. Received: " + tag);
                }
                case  58:  {
                    if ("layout/placeholder_subjectname_0".equals(tag)) {
                        return new PlaceholderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for placeholder_subjectname is invalid. Received: " + tag);
                }
                case  59:  {
                    if ("layout/placeholder_textview_0".equals(tag)) {
                        return new EmptyStateBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for placeholder_textview is invalid. Received: " + tag);
                }
                case  60:  {
                    if ("layout/question_analysis_0".equals(tag)) {
                        return new QuestionAnalysisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for question_analysis is invalid. Received: " + tag);
                }
                // Case 61 is the highest number layoutIds assigns, so no local number beyond it
                // can reach the switch.
                case  61:  {
                    if ("layout/topic_wise_analysis_0".equals(tag)) {
                        return new AnalysisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for topic_wise_analysis is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId. The tag is never read on this
        // path, and null means this mapper built nothing for that layout.
        return null;
    }

    /**
     * Handles a layout whose inflated root consists of several views. For a known layout, an
     * untagged first view throws, but a tagged one still leads to null, so no binding is ever
     * constructed by this method. An unknown layout id or an empty array returns null at once.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // none of the layouts is a merge layout, so only the tag is checked
        if(views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            // The views.length test earlier in the condition means views[0] is only read when it
            // exists; an empty array stops the condition before the tag is read and never throws.
            throw new RuntimeException("view must have a tag");
        }
        // Any input that did not throw above ends here, including a tagged first view of a layout
        // this package owns.
        return null;
    }

    /**
     * Maps a root tag back to its R.layout id, not to the local switch number. Example:
     * "layout-sw600dp-land/fragment_test_engine_0" and "layout/fragment_test_engine_0" both give
     * R.layout.fragment_test_engine; calling getDataBinder with that id and the same view then
     * picks the binding class by tag. A null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning before touching InnerLayoutIdLookup means a null tag does not cause the lookup
        // table to be built.
        if (tag == null) {
            return 0;
        }
        // The first read of sKeys makes the JVM initialise InnerLayoutIdLookup and run its static
        // block, so the map is filled on the first non-null call here, not when this class is
        // loaded.
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        // get returns null for an unknown tag, and unboxing that null would throw
        // NullPointerException, so the missing case is turned into 0 before returning.
        return id == null ? 0 : id;
    }

    /**
     * Only variable id 0 has a name in this mapper, "_all"; every other id gives null from here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    // The root tag of each layout above and its layout id, for binding a view that was not inflated here.
    private static class InnerLayoutIdLookup {
        /**
         * Holds 64 entries: one per layout, plus one extra key for the second fragment_test_engine
         * variant and two extra for item_question_status, so 61 + 1 + 2. Keys are exactly the tag
         * strings getDataBinder compares, so the two tables have to change together.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(64);

        static {
        // Each key matches the literal in the corresponding case of getDataBinder. A tag listed
        // here but missing from its case makes getDataBinder throw for that view, and a layout id
        // missing from layoutIds makes it return null.
        sKeys.put("layout/activity_answer_key_0", R.layout.activity_answer_key);
        sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
        sKeys.put("layout/activity_response_sheet_0", R.layout.activity_response_sheet);
        sKeys.put("layout/activity_test_engine_0", R.layout.activity_test_engine);
        sKeys.put("layout/activity_testreport_0", R.layout.activity_testreport);
        sKeys.put("layout/dialog_capture_image_0", R.layout.dialog_capture_image);
        sKeys.put("layout/dialog_custom_0", R.layout.dialog_custom);
        sKeys.put("layout/dialog_paper_downloading_layout_0", R.layout.dialog_paper_downloading_layout);
        sKeys.put("layout/dialog_response_select_questions_0", R.layout.dialog_response_select_questions);
        sKeys.put("layout/fragment_akc_bkc_combined_report_0", R.layout.fragment_akc_bkc_combined_report);
        sKeys.put("layout/fragment_exam_submit_0", R.layout.fragment_exam_submit);
        sKeys.put("layout/fragment_exam_summary_0", R.layout.fragment_exam_summary);
        sKeys.put("layout/fragment_instructions_0", R.layout.fragment_instructions);
        sKeys.put("layout/fragment_overview_testreport_0", R.layout.fragment_overview_testreport);
        sKeys.put("layout/fragment_sytarel_instruction_0", R.layout.fragment_sytarel_instruction);
        sKeys.put("layout/fragment_sytarel_start_0", R.layout.fragment_sytarel_start);
        sKeys.put("layout/fragment_response_sheet_0", R.layout.fragment_response_sheet);
        sKeys.put("layout/fragment_response_sheet_main_0", R.layout.fragment_response_sheet_main);
        sKeys.put("layout/fragment_response_sheet_with_question_options_0", R.layout.fragment_response_sheet_with_question_options);
        sKeys.put("layout/fragment_subjectwise_testreport_0", R.layout.fragment_subjectwise_testreport);
        sKeys.put("layout/fragment_syllabus_0", R.layout.fragment_syllabus);
        sKeys.put("layout/fragment_test_engine_0", R.layout.fragment_test_engine);
        // Two keys map to one value here, so the table is many-to-one and the tag cannot be
        // recovered from the layout id.
        sKeys.put("layout-sw600dp-land/fragment_test_engine_0", R.layout.fragment_test_engine);
        sKeys.put("layout/fragment_test_engine_thank_you_0", R.layout.fragment_test_engine_thank_you);
        sKeys.put("layout/fragment_test_questions_0", R.layout.fragment_test_questions);
        sKeys.put("layout/fragment_testreport_0", R.layout.fragment_testreport);
        sKeys.put("layout/item_accuracy_0", R.layout.item_accuracy);
        sKeys.put("layout/item_answer_key_grid_0", R.layout.item_answer_key_grid);
        sKeys.put("layout/item_answer_key_normal_0", R.layout.item_answer_key_normal);
        sKeys.put("layout/item_answer_key_numeric_0", R.layout.item_answer_key_numeric);
        sKeys.put("layout/item_chapters_0", R.layout.item_chapters);
        sKeys.put("layout/item_chapterwise_0", R.layout.item_chapterwise);
        sKeys.put("layout/item_cirlce_border_portion_0", R.layout.item_cirlce_border_portion);
        sKeys.put("layout/item_feedback_0", R.layout.item_feedback);
        sKeys.put("layout/item_header_instruction_0", R.layout.item_header_instruction);
        sKeys.put("layout/item_header_test_engine_0", R.layout.item_header_test_engine);
        sKeys.put("layout/item_konfetti_view_0", R.layout.item_konfetti_view);
        sKeys.put("layout/item_layout_question_status_0", R.layout.item_layout_question_status);
        sKeys.put("layout/item_percentage_0", R.layout.item_percentage);
        sKeys.put("layout/item_question_analysis_0", R.layout.item_question_analysis);
        sKeys.put("layout/item_question_circle_0", R.layout.item_question_circle);
        sKeys.put("layout/item_question_number_0", R.layout.item_question_number);
        // The three item_question_status keys all give R.layout.item_question_status; since the
        // keys differ, put keeps all three rather than replacing one with another.
        sKeys.put("layout-sw720dp-land/item_question_status_0", R.layout.item_question_status);
        sKeys.put("layout-sw600dp-land/item_question_status_0", R.layout.item_question_status);
        sKeys.put("layout/item_question_status_0", R.layout.item_question_status);
        sKeys.put("layout/item_question_summary_0", R.layout.item_question_summary);
        sKeys.put("layout/item_question_textlist_circle_0", R.layout.item_question_textlist_circle);
        sKeys.put("layout/item_rank_0", R.layout.item_rank);
        sKeys.put("layout/item_recycler_syllabus_0", R.layout.item_recycler_syllabus);
        sKeys.put("layout/item_response_select_question_0", R.layout.item_response_select_question);
        sKeys.put("layout/item_response_sheet_0", R.layout.item_response_sheet);
        sKeys.put("layout/item_score_0", R.layout.item_score);
        sKeys.put("layout/item_score_accuracy_time_0", R.layout.item_score_accuracy_time);
        sKeys.put("layout/item_subject_timetaken_0", R.layout.item_subject_timetaken);
        sKeys.put("layout/item_timetaken_0", R.layout.item_timetaken);
        sKeys.put("layout/item_topic_analysis_box_0", R.layout.item_topic_analysis_box);
        sKeys.put("layout/item_topic_wise_analysis_data_0", R.layout.item_topic_wise_analysis_data);
        sKeys.put("layout/item_topic_wise_analysis_title_0", R.layout.item_topic_wise_analysis_title);
        sKeys.put("layout/layout_thankyou_dialog_0", R.layout.layout_thankyou_dialog);
        sKeys.put("layout/placeholder_questionnumber_0", R.layout.placeholder_questionnumber);
        sKeys.put("layout/placeholder_subjectname_0", R.layout.placeholder_subjectname);
        sKeys.put("layout/placeholder_textview_0", R.layout.placeholder_textview);
        sKeys.put("layout/question_analysis_0", R.layout.question_analysis);
        // The JVM finishes this static block before any thread can read sKeys, and nothing shown
        // writes to the map afterwards, so every lookup sees the complete table.
        sKeys.put("layout/topic_wise_analysis_0", R.layout.topic_wise_analysis);
        }
    }
}
