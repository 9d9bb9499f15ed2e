/*
 * Builds a TestEngineViewModel for a TestEngineActivity from the extras of the Intent that started
 * it, paired with an ExamRepository from the injected provider. get() resolves both dependencies
 * on each call and reads the paper, the timer mode and optional extra fields from the Intent. It
 * folds them into an ExamConfig and constructs a new view model, so every call yields a fresh
 * instance.
 */
package app.common;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.solralor.testengine.models.Paper;
import com.solralor.testengine.ui.TestEngineActivity;

import app.di.AppProvider;

import app.exam.model.ExamConfig;

import exam.ExamRepository;

import testengine.ui.viewmodel.TestEngineViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.io.Serializable;
import java.util.HashMap;

public final class PaperViewModelProvider implements Factory<TestEngineViewModel> {
   public final Markers.Marker module;
   public final Provider<ExamRepository> dataManagerProvider;
   public final Provider<TestEngineActivity> activityProvider;

   public PaperViewModelProvider(Markers.Marker module, AppProvider dataManagerProvider, Provider<TestEngineActivity> activityProvider) {
      this.module = module;
      this.dataManagerProvider = dataManagerProvider;
      this.activityProvider = activityProvider;
   }

   @Override
   public final TestEngineViewModel get() {
      Markers.Marker module = this.module;
      ExamRepository dataManager = this.dataManagerProvider.get();
      TestEngineActivity activity = this.activityProvider.get();
      // Fails with NullPointerException here if the module is null.
      module.getClass();
      Intrinsics.checkNotNullParameter(dataManager, "dataManager");
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intent intent = activity.getIntent();
      Paper paper;
      if (intent != null) {
         paper = (Paper)intent.getParcelableExtra("paper");
      } else {
         paper = null;
      }
      // A paper is required: a missing intent or a missing "paper" extra throws a
      // NullPointerException here instead of passing null on.
      Intrinsics.checkNotNull(paper);
      Intent intent1 = activity.getIntent();
      String showTimer;
      if (intent1 != null) {
         showTimer = intent1.getStringExtra("show_timer");
      } else {
         showTimer = null;
      }
      // An absent show_timer extra behaves as NORMAL, and so does any unrecognised string in the
      // mapping below, e.g. "FAST" ends at NORMAL.
      if (showTimer == null) {
         showTimer = "NORMAL";
      }
      TestEngineActivity.TestEngineDisplayType testEngineDisplayType = Intrinsics.areEqual(showTimer, "NO_TIMER_NO_SYNC") ? TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC : (Intrinsics.areEqual(showTimer, "NO_TIMER") ? TestEngineActivity.TestEngineDisplayType.NO_TIMER : TestEngineActivity.TestEngineDisplayType.NORMAL);
      Intent intent2 = activity.getIntent();
      Serializable extraFields;
      if (intent2 != null) {
         extraFields = intent2.getSerializableExtra("EXTRA_FIELDS_TO_SEND_IN_SYNC_OR_SUBMIT_ANSWERS_REQUEST");
      } else {
         extraFields = null;
      }
      // Only a HashMap is kept; any other Serializable type, or no extra at all, yields null.
      HashMap hashMap = extraFields instanceof HashMap ? (HashMap)extraFields : null;
      return new TestEngineViewModel(dataManager, ExamConfig.Companion.create(paper, testEngineDisplayType, hashMap));
   }
}
