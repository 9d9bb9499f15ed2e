/*
 * Binds one exam's details to a card that includes a header, three action rows and a model-papers
 * status view, and sends clicks on its buttons to a bottom sheet's listener. setExam and
 * setViewModel store a value, raise a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under a lock, derives texts and visibility from the exam,
 * pushes them into the views and runs each included binding last. Click handlers are attached on
 * full rebinds as ClickListener objects that call back into onClick with ids 1 to 6. Because exam
 * and sheet are read at click time, a click after a new setExam acts on the new exam.
 */
package app.ui.binding;

import kotlin.text.StringsKt;
import binding.AppBindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.scheduled.continuations.ExamBottomSheet;
import callback.ClickListener;
import com.allaro.datamanager.model.home.AvailableExam;
import com.allaro.datamanager.model.home.MockTest;
import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import java.util.Date;
import java.util.List;

public final class ExamDetailBinding extends ExamCardBinding2
		implements ClickListener.ClickHandler {

	/**
	 * Describes the five layouts included in the root view at slot 0. The metadata layout goes to
	 * slot 6, the PDF-row layout to slots 7, 8 and 10, and the model-papers layout to slot 9.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids that carry no binding expression to slots 11 to 13 of the array mapBindings
	 * fills, so the constructor can pick those views out by index.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		// 14 is the total slot count, 0 to 13, and must match the count the public constructor
		// passes to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(14);
		sIncludes.setIncludes(0, new String[]{"layout_exam_meta_data", "layout_exam_pdf_row",
				"layout_exam_pdf_row", "item_model_papers", "layout_exam_pdf_row"},
				new int[]{6, 7, 8, 9, 10}, new int[]{R.layout.layout_exam_meta_data,
				R.layout.layout_exam_pdf_row, R.layout.layout_exam_pdf_row,
				R.layout.item_model_papers, R.layout.layout_exam_pdf_row});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.missedTextButton, 11);
		sViewsWithIds.put(R.id.buttonsBarrier, 12);
		sViewsWithIds.put(R.id.horizontalDiv1, 13);
	}
	/**
	 * There is one callback per id that onClick handles. Each is created once in the constructor
	 * and attached to its view during a full rebind.
	 */
	public final ClickListener mCallback3;
	public final ClickListener mCallback6;
	public final ClickListener mCallback4;
	public final ClickListener mCallback1;
	public final ClickListener mCallback5;
	public final ClickListener mCallback2;
	/**
	 * Holds the pending-change bits: 1, 2, 4, 8 and 16 for the included bindings, 32 for the exam,
	 * 64 for the sheet and 128 for a full rebind. executeBindings adds bits 256 to 8192 to its
	 * local copy while deriving values. The setters, onFieldChange, invalidateAll and
	 * executeBindings touch this field only inside synchronized (this).
	 */
	public long mDirtyFlags;

	public ExamDetailBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated root, collects the 14 views and included bindings into an
		// array, and hands that array to the private constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	private ExamDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The array indexes follow sIncludes and sViewsWithIds. A view of a different type at any
		// slot makes its cast throw ClassCastException.
		super(bindingComponent, root, (AppCompatImageView) bindings[1],
				(AppCompatImageView) bindings[2], (ExamHeader) bindings[6],
				(MaterialButton) bindings[4], (MaterialButton) bindings[5],
				(ExamActionButton) bindings[7], (ExamActionButton) bindings[8],
				(ExamStatusView) bindings[9], (ExamActionButton) bindings[10],
				(TextView) bindings[3]);
		// -1 marks every bit dirty while the fields are wired; invalidateAll at the end replaces
		// it with the single full-rebind bit 128.
		this.mDirtyFlags = -1L;
		Barrier buttonsBarrier = (Barrier) bindings[12];
		View horizontalDivider = (View) bindings[13];
		MaterialButton missedTextButton = (MaterialButton) bindings[11];
		// mapBindings found these views by their layout tags. Setting each tag to null clears that
		// marker.
		this.iconView.setTag(null);
		this.arrowIcon.setTag(null);
		ViewDataBinding binding = this.header;
		if (binding != null) {
			// Registering an included binding as contained routes its rebind requests through this
			// binding. Null includes are skipped.
			setContainedBinding(binding);
		}
		ConstraintLayout root_ = (ConstraintLayout) bindings[0];
		root_.setTag(null);
		this.startButton.setTag(null);
		this.takeTestButton.setTag(null);
		binding = this.firstAction;
		if (binding != null) {
			setContainedBinding(binding);
		}
		binding = this.secondAction;
		if (binding != null) {
			setContainedBinding(binding);
		}
		binding = this.statusView;
		if (binding != null) {
			setContainedBinding(binding);
		}
		binding = this.thirdAction;
		if (binding != null) {
			setContainedBinding(binding);
		}
		this.titleText.setTag(null);
		// Storing the binding on the root under R.id.dataBinding lets the data binding library
		// look it up from the view later.
		root.setTag(R.id.dataBinding, this);
		// Each ClickListener carries the id that onClick switches on. Id 1 is the icon, 2 the
		// start button, 3 the take-test button, and 4 to 6 the three action rows, as attached in
		// executeBindings.
		this.mCallback3 = new ClickListener(this, 3);
		this.mCallback6 = new ClickListener(this, 6);
		this.mCallback4 = new ClickListener(this, 4);
		this.mCallback1 = new ClickListener(this, 1);
		this.mCallback5 = new ClickListener(this, 5);
		this.mCallback2 = new ClickListener(this, 2);
		// Schedules the first full bind, which also attaches the click listeners and the fixed row
		// titles.
		this.invalidateAll();
	}

	/**
	 * Runs the action for a callback id using the exam and sheet held at click time; unknown ids
	 * do nothing. Whenever a listener is called, the sheet is dismissed only after the listener
	 * returns.
	 */
	@Override
	public final void onClick(int id) {
		switch (id) {
			case 1: {
				// Id 1, the icon, only closes the sheet, and only if one is set.
				ExamBottomSheet sheet = viewModel;
				boolean viewModelJavaLangObjectNull = sheet != null;
				if (viewModelJavaLangObjectNull) {
					sheet.dismiss();
				}
				break;
			}
			case 2: {
				final AvailableExam exam = this.exam;
				boolean examAppCnapsDatamanagerModelHomeAvailableExamNull = exam != null;

				ExamBottomSheet sheet = viewModel;
				boolean viewModelJavaLangObjectNull = sheet != null;

				// With no exam bound, this click does nothing and the sheet stays open.
				if (examAppCnapsDatamanagerModelHomeAvailableExamNull) {

					// A certificate goes to onCertificateClick, anything else to onResultClick;
					// for example, an exam without a certificate opens its result.
					if (exam.isCertificateAvailable()) {
						if (viewModelJavaLangObjectNull) {
							sheet.getClass();
							sheet.getListener().onCertificateClick(exam);
							sheet.dismiss();
						}
					} else {
						if (viewModelJavaLangObjectNull) {
							sheet.getClass();
							sheet.getListener().onResultClick(exam);
							sheet.dismiss();
						}
					}
				}
				break;
			}
			case 3: {
				final AvailableExam exam = this.exam;
				ExamBottomSheet sheet = viewModel;
				boolean viewModelJavaLangObjectNull = sheet != null;
				if (viewModelJavaLangObjectNull) {
					sheet.getClass();
					// Unlike id 2, this path needs an exam. If a sheet is set but exam is null,
					// the Kotlin check throws before any listener is called.
					Intrinsics.checkNotNullParameter(exam, "availableExam");
					// The status match ignores case, so "Submitted" also opens the result view.
					// Any other status starts the exam.
					if (StringsKt.equals(exam.getPaperStatus(), "submitted", true)) {
						sheet.getListener().onViewResultClick(exam);
					} else {
						sheet.getListener().onStartExamClick(exam);
					}
					sheet.dismiss();
				}
				break;
			}
			// Ids 4 to 6 differ only in the listener method they call: 4 calls the pattern method,
			// 5 the syllabus method and 6 the sample method.
			case 4: {
				final AvailableExam exam = this.exam;
				ExamBottomSheet sheet = viewModel;
				boolean viewModelJavaLangObjectNull = sheet != null;
				if (viewModelJavaLangObjectNull) {
					sheet.getClass();
					Intrinsics.checkNotNullParameter(exam, "availableExam");
					sheet.getListener().onPatternClick(exam);
					sheet.dismiss();
				}
				break;
			}
			case 5: {
				final AvailableExam exam = this.exam;
				ExamBottomSheet sheet = viewModel;
				boolean viewModelJavaLangObjectNull = sheet != null;
				if (viewModelJavaLangObjectNull) {
					sheet.getClass();
					Intrinsics.checkNotNullParameter(exam, "availableExam");
					sheet.getListener().onSyllabusClick(exam);
					sheet.dismiss();
				}
				break;
			}
			case 6: {
				final AvailableExam exam = this.exam;
				ExamBottomSheet sheet = viewModel;
				boolean viewModelJavaLangObjectNull = sheet != null;

				if (viewModelJavaLangObjectNull) {
					sheet.getClass();
					Intrinsics.checkNotNullParameter(exam, "availableExam");
					sheet.getListener().onSampleClick(exam);
					sheet.dismiss();
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Works on a snapshot of the bits taken and cleared under the lock. A setter that runs during
	 * the bind raises fresh bits and causes another pass, so its change is not lost.
	 */
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		AvailableExam exam = this.exam;
		ExamBottomSheet viewModel = this.viewModel;
		// 0xa0: the exam changed or everything was invalidated
		long examDirty = dirtyFlags & 0xa0L;
		String examDate;
		Date startTime;
		boolean enableTakeTestButton;
		String examModelLogo;
		boolean testExpired;
		String takeTestButtonText;
		String durationText;
		boolean notLevelTwo;
		String startButtonText;
		String maxMarksText;
		boolean showPreviousPaper;
		Date endTime;
		String examName;
		int totalQuestions;
		// When neither exam bit is set, every derived local stays null, false or 0. The view
		// updates guarded by the same bits are then skipped, so those defaults are never applied.
		if (examDirty != 0L) {
			String duration;
			MockTest mockTest;
			boolean levelTwo;
			boolean isCertAvailable;
			String maxMarks;
			// A null exam binds as empty values: null texts and dates, false flags and 0
			// questions.
			if (exam != null) {
				examDate = exam.getExamDate();
				startTime = exam.getStartTime();
				enableTakeTestButton = exam.enableTakeTestButton();
				examModelLogo = exam.getExamModelLogo();
				duration = exam.getDuration();
				testExpired = exam.isTestExpired();
				mockTest = exam.getMockTest();
				endTime = exam.getEndTime();
				levelTwo = exam.isLevelTwo();
				isCertAvailable = exam.isCertificateAvailable();
				takeTestButtonText = exam.getTakeTestButtonText();
				maxMarks = exam.getMaxMarks();
				examName = exam.getExamName();
				totalQuestions = exam.getTotalQuestions();
			} else {
				duration = null;
				maxMarks = null;
				examDate = null;
				startTime = null;
				enableTakeTestButton = false;
				examModelLogo = null;
				testExpired = false;
				mockTest = null;
				endTime = null;
				levelTwo = false;
				isCertAvailable = false;
				takeTestButtonText = null;
				examName = null;
				totalQuestions = 0;
			}
			if (examDirty != 0L) {
				dirtyFlags |= isCertAvailable ? 8192L : 4096L;
			}
			durationText = (duration + "");
			notLevelTwo = !levelTwo;
			// An exam with a certificate shows the certificate string resource on the start
			// button; otherwise the button shows the fixed text "Practice Mock Test".
			startButtonText = isCertAvailable
					? this.startButton.getResources().getString(R.string.certificate)
					: "Practice Mock Test";
			maxMarksText = (maxMarks + "");
			if ((dirtyFlags & 0xa0L) != 0L) {
				// Bit 512 means the exam is not level two, the only case in which the model paper
				// list is read below; bit 256 records level two.
				dirtyFlags |= notLevelTwo ? 512L : 256L;
			}
			// Previous papers show unless a mock test exists and asks to hide that view; a null
			// mock test counts as show.
			showPreviousPaper = !(mockTest != null ? mockTest.getHidePreviousPaperViewIfEmpty() : false);
			if ((dirtyFlags & 0xa0L) != 0L) {
				dirtyFlags |= showPreviousPaper ? 2048L : 1024L;
			}
		} else {
			durationText = null;
			startButtonText = null;
			maxMarksText = null;
			showPreviousPaper = false;
			notLevelTwo = false;
			startTime = null;
			examDate = null;
			enableTakeTestButton = false;
			examModelLogo = null;
			testExpired = false;
			endTime = null;
			takeTestButtonText = null;
			examName = null;
			totalQuestions = 0;
		}
		long viewModelDirty = dirtyFlags & 0xc0L;
		long examBindingsDirty = 0xa0L & dirtyFlags;
		// The third action row is visible only on an exam pass where previous papers show and the
		// exam is not level two. For example, a non-level-two exam with no mock test gives true.
		boolean thirdActionVisible = examBindingsDirty != 0L && showPreviousPaper ? notLevelTwo : false;
		boolean hasModelPapers;
		// The list is read only when bit 512 is set, that is, when the exam bits were set and the
		// exam is not level two; otherwise hasModelPapers stays false.
		if ((dirtyFlags & 0x200L) != 0L) {
			List<String> modelQuestionPaperList;
			if (exam != null) {
				modelQuestionPaperList = exam.getModelQuestionPaperList();
			} else {
				modelQuestionPaperList = null;
			}
			// A null list counts as size 0, so only one or more entries give true; for example,
			// two papers give true.
			if ((modelQuestionPaperList != null ? modelQuestionPaperList.size() : 0) > 0) {
				hasModelPapers = true;
			} else {
				hasModelPapers = false;
			}
		} else {
			hasModelPapers = false;
		}
		// The status view needs both a non-level-two exam and at least one model paper, so a
		// level-two exam hides it even when papers exist.
		boolean modelPapersVisible = examBindingsDirty == 0L || !notLevelTwo ? false : hasModelPapers;
		// Only invalidateAll sets bit 128, so listeners and fixed titles are applied on full
		// rebinds, not on every exam change.
		if ((dirtyFlags & 0x80L) != 0L) {
			this.iconView.setOnClickListener(this.mCallback1);
			this.startButton.setOnClickListener(this.mCallback2);
			this.takeTestButton.setOnClickListener(this.mCallback3);
			this.firstAction.getRoot().setOnClickListener(this.mCallback4);
			this.firstAction.setTitle("Exam Pattern");
			this.secondAction.getRoot().setOnClickListener(this.mCallback5);
			this.secondAction.setTitle("Exam Syllabus");
			this.statusView.setSubtitle("Model papers");
			this.thirdAction.getRoot().setOnClickListener(this.mCallback6);
			this.thirdAction.setTitle("Previous Year Sample");
		}
		// Pushes the exam-derived values into the header, buttons, title and rows. The status view
		// also receives the whole exam object.
		if (examBindingsDirty != 0L) {
			AppBindingAdapters.loadImage(this.arrowIcon, examModelLogo);
			this.header.setDuration(durationText);
			this.header.setEndTime(endTime);
			this.header.setExamDate(examDate);
			this.header.setTestExpired(testExpired);
			this.header.setStartTime(startTime);
			this.header.setMaxMarks(maxMarksText);
			this.header.setTotalQuestions(totalQuestions);
			TextViewBindingAdapter.setText(this.startButton, startButtonText);
			this.takeTestButton.setEnabled(enableTakeTestButton);
			TextViewBindingAdapter.setText(this.takeTestButton, takeTestButtonText);
			AppBindingAdapters.setVisible(this.statusView.getRoot(), modelPapersVisible);
			this.statusView.setExam(exam);
			AppBindingAdapters.setVisible(this.thirdAction.getRoot(), thirdActionVisible);
			TextViewBindingAdapter.setText(this.titleText, examName);
		}
		// The sheet reaches the status view whenever it changes and on every full rebind.
		if (viewModelDirty != 0L) {
			this.statusView.setViewModel(viewModel);
		}
		// Included bindings run last, after this pass has set their values, so they show the new
		// data in the same pass.
		executeBindingsOn(this.header);
		executeBindingsOn(this.firstAction);
		executeBindingsOn(this.secondAction);
		executeBindingsOn(this.statusView);
		executeBindingsOn(this.thirdAction);
	}

	/**
	 * Returns true if this binding has dirty bits or any included binding has pending work. The
	 * checks go in order, header first, and stop at the first hit.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (this.header.hasPendingBindings()) {
			return true;
		}
		if (this.firstAction.hasPendingBindings()) {
			return true;
		}
		if (this.secondAction.hasPendingBindings()) {
			return true;
		}
		if (this.statusView.hasPendingBindings()) {
			return true;
		}
		if (this.thirdAction.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Assigns bit 128 rather than OR-ing it, which drops other pending bits; 128 sets off both the
	 * exam and the sheet updates. It then invalidates every included binding and schedules a
	 * rebind.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 128L;
		}
		this.header.invalidateAll();
		this.firstAction.invalidateAll();
		this.secondAction.invalidateAll();
		this.statusView.invalidateAll();
		this.thirdAction.invalidateAll();
		this.requestRebind();
	}

	/**
	 * Called when an observed included binding reports a change. localFieldId 0 to 4 sets bit 1,
	 * 2, 4, 8 or 16, but only when fieldId is 0. Returning true tells the caller a rebind is
	 * needed.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				ExamActionButton examActionButton = (ExamActionButton) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 1L;
					}
					return true;
				}
				return false;
			}
			case 1: {
				ExamActionButton examActionButton = (ExamActionButton) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 2L;
					}
					return true;
				}
				return false;
			}
			case 2: {
				ExamStatusView examStatusView = (ExamStatusView) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 4L;
					}
					return true;
				}
				return false;
			}
			case 3: {
				ExamActionButton examActionButton = (ExamActionButton) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 8L;
					}
					return true;
				}
				return false;
			}
			case 4: {
				ExamHeader examHeader = (ExamHeader) object;
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 16L;
					}
					return true;
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * Forwards the lifecycle owner to all five included bindings as well as to this one.
	 */
	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.header.setLifecycleOwner(lifecycleOwner);
		this.firstAction.setLifecycleOwner(lifecycleOwner);
		this.secondAction.setLifecycleOwner(lifecycleOwner);
		this.statusView.setLifecycleOwner(lifecycleOwner);
		this.thirdAction.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Stores the sheet, sets bit 64, notifies observers of property 7 (the id setVariable routes
	 * here) and schedules a rebind.
	 */
	@Override
	public final void setViewModel(ExamBottomSheet viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 64L;
		}
		this.notifyPropertyChanged(7);
		this.requestRebind();
	}

	/**
	 * Follows the same steps as setViewModel, using bit 32 and property 43.
	 */
	@Override
	public final void setExam(AvailableExam exam) {
		this.exam = exam;
		synchronized (this) {
			this.mDirtyFlags |= 32L;
		}
		this.notifyPropertyChanged(43);
		this.requestRebind();
	}

    /**
     * Generic entry point for layout variables: id 7 goes to the sheet and id 43 to the exam, and
     * any other id returns false. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) {
            setViewModel((ExamBottomSheet) variable);
        } else if (variableId == 43) {
            setExam((AvailableExam) variable);
        } else {
            return false;
        }
        return true;
    }
}
