/*
 * Binds an answer-key view model to a question pager screen: a progress bar, a content area, an
 * included place-holder layout showing a message, a question counter, a total label and a coloured
 * status text. Setting the view model, or a change in any of its four watched LiveData values,
 * raises a dirty bit and requests a rebind. executeBindings copies the bits, reads only the
 * LiveData whose bits are set, re-registers each under a fixed slot and updates the views those
 * bits feed. The included binding shares lifecycle owner, invalidation and pending state, and runs
 * at the end of each pass.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Locale;

import answerkey.AnswerKey;
import answerkey3.AnswerKeyViewModel;
import extensions.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionPagerBinding extends ToolbarPagerBinding {
   public static final ViewDataBinding.IncludedLayouts includes;
   public static final SparseIntArray viewsWithIds;
   /**
    * Bits: 1 loading, 2 place holder, 4 message, 8 answer key, 16 total questions, 32 view model,
    * 64 full invalidation; 128 to 1024 record the loading branch within one pass.
    */
   public long dirtyFlags;
   public final ConstraintLayout answerContainer;
   public final MaterialTextView answerText2;
   public final ProgressBar progressBar;

   static {
      // Thirteen slots in all; the include at root slot 0 puts the place_holder layout's binding
      // into slot 7.
      includes = new ViewDataBinding.IncludedLayouts(13);
      includes.setIncludes(0, new String[]{"place_holder"}, new int[]{7}, new int[]{R.layout.place_holder});
      // Views that have ids but no expressions get slots 8 to 12, so mapBindings can still hand
      // them to the parent.
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(R.id.toolbar, 8);
      ids.put(R.id.viewPager, 9);
      ids.put(R.id.overviewButton, 10);
      ids.put(R.id.previousButton, 11);
      ids.put(R.id.nextButton, 12);
   }

   public QuestionPagerBinding(DataBindingComponent bindingComponent, View rootView) {
      this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 13, includes, viewsWithIds));
   }

   // The views are mapped once and handed on from the public constructor.
   private QuestionPagerBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
      // Each slot is cast to the view type the parent expects, so the slot numbers here must match
      // those filled by the two tables above.
      super(bindingComponent, rootView, (ConstraintLayout) bindings[5], (MaterialButton) bindings[12], (AppCompatImageView) bindings[10], (TextBinding) bindings[7], (MaterialButton) bindings[11], (TextView) bindings[2], (Toolbar) bindings[8], (TextView) bindings[3], (ViewPager2) bindings[9]);
      this.dirtyFlags = -1L;
      this.rootLayout.setTag(null);
      ((CoordinatorLayout) bindings[0]).setTag(null);
      ConstraintLayout container = (ConstraintLayout) bindings[1];
      this.answerContainer = container;
      container.setTag(null);
      MaterialTextView statusText = (MaterialTextView) bindings[4];
      this.answerText2 = statusText;
      statusText.setTag(null);
      ProgressBar progress = (ProgressBar) bindings[6];
      this.progressBar = progress;
      progress.setTag(null);
      // Links the included binding so that it is treated as a child of this one.
      ViewDataBinding containedBinding = this.placeHolder;
      if (containedBinding != null) {
         setContainedBinding(containedBinding);
      }

      this.counterText.setTag(null);
      this.answerText.setTag(null);
      rootView.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      AnswerKeyViewModel viewModel = this.viewModel;
      boolean loading = false;
      boolean notLoading;
      MutableLiveData<String> messageData;
      String message;
      AnswerKey answerKey;
      boolean hasAnswerKey;
      String questionText;
      String totalText;
      // 0x7d is every input bit except the place-holder bit 2, so this block runs whenever
      // anything it reads may have changed.
      if ((0x7dL & dirtyFlags) != 0L) {
         // Loading is recomputed for its own bit, a new view model, a full invalidation or a
         // message change, since the message also feeds the visibility worked out from loading.
         long loadingFlags = 0x65L & dirtyFlags;
         if (loadingFlags != 0L) {
            LiveData loadingData;
            if (viewModel != null) {
               loadingData = viewModel.isLoading();
            } else {
               loadingData = null;
            }
            // Registering under slot 0 makes later changes to this LiveData arrive in
            // onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, loadingData);
            // A missing view model or a null value unboxes to false, so the screen counts as not
            // loading.
            loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            notLoading = !loading;
            if (loadingFlags != 0L) {
               // Not loading adds 0x100 and 0x400, the bits that let the message-based visibility
               // be worked out further down.
               if (notLoading) {
                  dirtyFlags = dirtyFlags | 0x100L | 0x400L;
               } else {
                  dirtyFlags = dirtyFlags | 0x80L | 0x200L;
               }
            }
         } else {
            notLoading = false;
         }
         if ((dirtyFlags & 0x64L) != 0L) {
            if (viewModel != null) {
               messageData = viewModel.message;
            } else {
               messageData = null;
            }
            updateLiveDataRegistration(2, messageData);
            if (messageData != null) {
               message = messageData.getValue();
            } else {
               message = null;
            }
         } else {
            messageData = null;
            message = null;
         }
         if ((dirtyFlags & 0x68L) != 0L) {
            LiveData answerKeyData;
            if (viewModel != null) {
               answerKeyData = viewModel.answerKey;
            } else {
               answerKeyData = null;
            }
            updateLiveDataRegistration(3, answerKeyData);
            if (answerKeyData != null) {
               answerKey = (AnswerKey) answerKeyData.getValue();
            } else {
               answerKey = null;
            }
            // With no answer key the counter still reads "Q 0"; with question number 4 it reads "Q
            // 4".
            int questionNumber = answerKey != null ? answerKey.getQuestionNumber() : 0;
            if (answerKey != null) {
               hasAnswerKey = true;
            } else {
               hasAnswerKey = false;
            }
            questionText = ("Q " + questionNumber);
         } else {
            questionText = null;
            answerKey = null;
            hasAnswerKey = false;
         }
         if ((0x70L & dirtyFlags) != 0L) {
            LiveData totalData;
            if (viewModel != null) {
               totalData = viewModel.totalQuestions;
            } else {
               totalData = null;
            }
            updateLiveDataRegistration(4, totalData);
            // Shows "of" followed by the total, for example "of 20" for a total of 20.
            totalText = "of " + String.valueOf(totalData != null ? (Integer) totalData.getValue() : null);
         } else {
            totalText = null;
         }
      } else {
         answerKey = null;
         totalText = null;
         questionText = null;
         loading = false;
         notLoading = false;
         message = null;
         hasAnswerKey = false;
         messageData = null;
      }
      boolean messageEmpty;
      boolean placeHolderVisible;
      // Runs only on a not-loading pass. The message is read again here because a pass started by
      // the loading bit alone (0x1) skips the 0x64 block, yet the visibility still needs the
      // current message.
      if ((0x500L & dirtyFlags) != 0L) {
         if (viewModel != null) {
            messageData = viewModel.message;
         }
         updateLiveDataRegistration(2, messageData);
         if (messageData != null) {
            message = messageData.getValue();
         }
         // An empty message means content shown and place holder hidden, while a non-empty message
         // shows the place holder instead; a null message counts as not empty, so it also shows
         // the place holder.
         if (message != null) {
            messageEmpty = message.isEmpty();
         } else {
            messageEmpty = false;
         }
         if ((0x400L & dirtyFlags) != 0L) {
            placeHolderVisible = !messageEmpty;
         } else {
            placeHolderVisible = false;
         }
      } else {
         messageEmpty = false;
         placeHolderVisible = false;
      }
      long visibilityFlags = 0x65L & dirtyFlags;
      if (visibilityFlags != 0L) {
         // While loading, neither the content nor the place holder is shown.
         if (!notLoading) {
            messageEmpty = false;
         }
         if (!notLoading) {
            placeHolderVisible = false;
         }
      } else {
         messageEmpty = false;
         placeHolderVisible = false;
      }
      // rootLayout takes messageEmpty and the included layout's root takes placeHolderVisible.
      if (visibilityFlags != 0L) {
         AppBindingAdapters.setVisible(this.rootLayout, messageEmpty);
         AppBindingAdapters.setVisible(this.placeHolder.getRoot(), placeHolderVisible);
      }
      // The answer container and status text are shown only when an answer key exists.
      if ((dirtyFlags & 0x68L) != 0L) {
         AppBindingAdapters.setVisible(this.answerContainer, hasAnswerKey);
         AppBindingAdapters.setVisible(this.answerText2, hasAnswerKey);
         MaterialTextView statusView = this.answerText2;
         Intrinsics.checkNotNullParameter(statusView, "<this>");
         if (answerKey != null) {
            String status = answerKey.getStatus();
            statusView.setText(status);
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            // The status is compared in lower case with the English locale, so "Correct" and
            // "CORRECT" both pick the green colour.
            String lowerStatus = status.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerStatus, "this as java.lang.String).toLowerCase(locale)");
            // The colour follows the result: correct, wrong or anything else.
            ViewExtensions.setColorRes(statusView,
                  Intrinsics.areEqual(lowerStatus, "correct") ? R.color.dark_mint_green
                  : Intrinsics.areEqual(lowerStatus, "wrong") ? R.color.home_red
                  : R.color.yellow);
            // The status view stays visible only with an answer key; otherwise GONE removes it
            // from layout.
            statusView.setVisibility(View.VISIBLE);
         } else {
            statusView.setVisibility(View.GONE);
         }
         TextViewBindingAdapter.setText(this.counterText, questionText);
      }
      // 0x61 is loading, view model and full invalidation, the bits under which loading was read.
      if ((0x61L & dirtyFlags) != 0L) {
         AppBindingAdapters.setVisible(this.progressBar, loading);
      }
      if ((0x64L & dirtyFlags) != 0L) {
         this.placeHolder.setMessage(message);
      }
      if ((dirtyFlags & 0x70L) != 0L) {
         TextViewBindingAdapter.setText(this.answerText, totalText);
      }
      // Runs the included binding's pending work in the same pass, after its message was set.
      executeBindingsOn(this.placeHolder);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending if either this binding or the included one still has dirty bits.
      if (this.placeHolder.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 64 lies inside every mask above, so the next pass recomputes and applies everything;
         // the included binding is invalidated as well.
         this.dirtyFlags = 64L;
      }

      this.placeHolder.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // localFieldId is the slot used in updateLiveDataRegistration: 0 loading, 2 message, 3
      // answer key, 4 total questions, and 1 the place-holder binding. Only fieldId 0 raises the
      // matching bit; any other slot returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     return false;
                  }
                  LiveData totalData = (LiveData) object;
                  if (fieldId == 0) {
                     synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                     }
                  }
                  return changed;
               }
               LiveData answerKeyData = (LiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     this.dirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }
            MutableLiveData messageData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         TextBinding placeHolderBinding = (TextBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      LiveData loadingData = (LiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // Passes the same owner to the included binding, so its own LiveData follow the same
      // lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      this.placeHolder.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void setViewModel(AnswerKeyViewModel Viewmodel) {
      // The field is set before bit 32 is raised, so the triggered pass reads the new model and
      // re-registers all four LiveData from it.
      this.viewModel = Viewmodel;
      synchronized (this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(78);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 78 is the view-model variable id; a value that is not an AnswerKeyViewModel fails the
        // cast.
        if (variableId == 78) {
            setViewModel((AnswerKeyViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
