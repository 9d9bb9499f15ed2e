package core.component.registry;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertController;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.j0_2;

import appupdate.AppUpdateChecker;
import app.base2.BaseFragment;
import cameracore.ImageCaptureHost;
import cameracore.ProcessingReader;
import cameracore.ProcessorPipeline;
import cameraimpl.CameraControlHost;
import cameraimpl.CaptureCoordinator;
import cameraimpl.CaptureResultData;
import cameraimpl.CaptureSessionHost;
import cameraimpl.PendingTask;
import cameraimpl.SessionProcessorHost;
import captureoptions.CaptureOptionsControl;
import capturestate.CaptureState;
import checks.NullChecks;
import compat.ResourceCompat;
import concurrent.PendingFuture;
import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigStorage;
import consumers.ResultConsumer;
import coroutines.CoroutineLauncher;
import dialogs.ThemedDialogBuilder;
import dispatch.AppDispatchers;
import eventstore.EventStore;
import app.exams.viewmodel.ExamsViewModel;
import exams.FetchAnswerKeyPdfContinuation;
import executors.ExecutorHolder;
import futures.CallbackFutures;
import futureutils.FutureChains;
import home.HomeResultContinuation;
import ui.home.observers.HomeViewModel;
import app.payment.PaymentDownloadReceiptCoroutine;
import app.payment.PaymentSuccessFullViewModel;
import permissiondialogs.RationaleClickListener;
import permissiondialogs.SettingsClickListener;
import remoteconfig.RemoteConfigClient;
import repeating.RepeatingRequestWaiter;
import surfaceoutput.SurfaceOutputHandle;
import synchronization.LockGuard;
import transport.PayloadEncoding;
import uploads.UploadScheduler;

import com.allaro.education.R;
import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment;
import com.allaro.education.ui.exams.ExamsFragment;
import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment;
import com.allaro.education.ui.home.HomeFragment;
import com.allaro.education.ui.main_activity.MainActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.abt.AbtException;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.solralor.base.views.ImagePickerForMultipleImages;
import com.solralor.testengine.models.TestResultContractOutPut;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shared implementation of many unrelated callback interfaces; {@code kind} selects the behaviour
 * and {@code target} is the object it works on.
 */
public final class CallbackDispatcher
    implements ComponentProvider,
        CallbackFutures.Attacher,
        j0_2,
        ImageCaptureHost.CaptureRequest.Listener,
        ProcessingReader.Listener,
        com.google.android.material.tabs.d_2.b_2,
        androidx.activity.result.b_2,
        LockGuard.GuardedWork,
        EventStore.CursorFunction,
        ResultConsumer,
        AnalyticsEventLogger,
        OnFailureListener,
        Continuation,
        SuccessContinuation {
  /**
   * Each method reads kind its own way, and the same number can mean different branches in
   * different methods. target must match the type cast in the selected branch, or a
   * ClassCastException follows.
   */
  public final int kind;
  public final Object target;

  public CallbackDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object getComponent(RestrictedContainer container) {
    // Kind 0 hands back target as a fixed instance; every other kind treats target as the
    // Crashlytics registrar.
    switch (kind) {
      case 0:
        return target;
      default:
        return CrashlyticsRegistrar.a((CrashlyticsRegistrar) target, container);
    }
  }

  public void applyCaptureResult(ImageCaptureHost.CaptureInfo info) {
    CaptureState state = (CaptureState) target;
    ImageCaptureHost.Defaults tag = ImageCaptureHost.DEFAULTS;
    int second = info.second;
    // The two fields are set under separate lock acquisitions, so a reader can see the new second
    // with the old first.
    synchronized (state.lock) {
      state.second = second;
    }
    int first = info.first;
    synchronized (state.lock) {
      state.first = first;
      return;
    }
  }

  @Override
  public void c(Object result) {
    // Only kinds 15 to 18 and 27 are named. Any other kind falls to the picker branch, so target
    // must then be a picker.
    switch (kind) {
      case 15: // ExamsFragment
        {
          BaseFragment fragment = (ExamsFragment) target;
          TestResultContractOutPut output = (TestResultContractOutPut) result;
          int marker = ExamsFragment.STATIC_MARKER;
          NullChecks.checkParameterNotNull(fragment, "this$0");
          // A null output is ignored; only a non-null result starts the answer key fetch.
          if (output != null) {
            ExamsViewModel viewModel = (ExamsViewModel) fragment.getViewModel();
            CoroutineLauncher.launch(
                viewModel, null, false, new FetchAnswerKeyPdfContinuation(viewModel, output, null), 7);
          }
          return;
        }

      case 16: // PaymentSuccessFullFragment
        {
          PaymentSuccessFullFragment fragment = (PaymentSuccessFullFragment) target;
          Boolean granted = (Boolean) result;
          int marker = PaymentSuccessFullFragment.STATIC_MARKER;
          NullChecks.checkParameterNotNull(fragment, "this$0");
          // result is unboxed here, so a null Boolean would throw.
          if (!granted) {
            String message = fragment.getString(R.string.write_permission);
            NullChecks.checkExpressionNotNull(message, "getString(R.string.write_permission)");
            BaseFragment.showMessage(fragment, message);
          } else {
            PaymentSuccessFullViewModel viewModel = fragment.getViewModel();
            // The receipt download runs on the background dispatcher, not the caller's thread.
            CoroutineLauncher.launch(
                viewModel,
                AppDispatchers.background,
                true,
                new PaymentDownloadReceiptCoroutine(viewModel, null),
                2);
          }
          return;
        }

      case 17: // HomeFragment
        {
          BaseFragment fragment = (HomeFragment) target;
          TestResultContractOutPut output = (TestResultContractOutPut) result;
          int marker = HomeFragment.STATIC_MARKER;
          NullChecks.checkParameterNotNull(fragment, "this$0");
          if (output != null) {
            HomeViewModel viewModel = (HomeViewModel) fragment.getViewModel();
            CoroutineLauncher.launch(
                viewModel, null, false, new HomeResultContinuation(viewModel, output, null), 7);
          }
          return;
        }

      case 18: // MainActivity
        {
          MainActivity activity = (MainActivity) target;
          Boolean granted = (Boolean) result;
          int marker = MainActivity.STATIC_MARKER;
          NullChecks.checkParameterNotNull(activity, "this$0");
          // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, or when
          // granted, nothing is shown.
          if (!granted && Build.VERSION.SDK_INT >= 33) {
            // After a denial, true means the prompt may be shown again. False means the system
            // will not ask, so the user is sent to settings instead.
            if (activity.shouldShowRequestPermissionRationale(
                "android.permission.POST_NOTIFICATIONS")) {
              ThemedDialogBuilder builder =
                  new ThemedDialogBuilder(activity).setTitle("Notification Permission");
              AlertController.b_2 params = builder.a;
              params.f = "Notification permission is required, to show notification";
              RationaleClickListener listener = new RationaleClickListener(activity, 0);
              params.g = "Ok";
              params.h = listener;
              params.i = "Cancel";
              // Cancel has no listener and only dismisses the dialog.
              params.j = null;
              builder.create().show();
            } else {
              ThemedDialogBuilder builder =
                  new ThemedDialogBuilder(activity).setTitle("Notification Permission");
              AlertController.b_2 params = builder.a;
              params.f =
                  "Notification permission is required \nPlease allow notification permission from setting";
              SettingsClickListener listener = new SettingsClickListener(activity);
              params.g = "Ok";
              params.h = listener;
              params.i = "Cancel";
              params.j = null;
              builder.create().show();
            }
          }
          return;
        }

      case 27: // AppUpdateChecker
        {
          AppUpdateChecker checker = (AppUpdateChecker) target;
          androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
          NullChecks.checkParameterNotNull(checker, "this$0");
          NullChecks.checkParameterNotNull(activityResult, "result");
          // -1 is Activity.RESULT_OK. Every other code, including a user cancel, counts as a
          // failed update and fires onUpdateFailed.
          if (activityResult.a != -1) {
            AppUpdateChecker.log(
                android.support.v4.media.a_2.g("Update flow failed! Result code: ")
                    .append(activityResult.a)
                    .toString());
            checker.onUpdateFailed.invoke();
          } else {
            AppUpdateChecker.log(
                android.support.v4.media.a_2.g("Update flow Success! Result code: ")
                    .append(activityResult.a)
                    .toString());
          }
          return;
        }

      default: // ImagePickerForMultipleImages
        {
          ImagePickerForMultipleImages picker = (ImagePickerForMultipleImages) target;
          Boolean granted = (Boolean) result;
          NullChecks.checkParameterNotNull(picker, "this$0");
          NullChecks.checkExpressionNotNull(granted, "permissionGranted");
          if (granted) {
            throw null;
          }
          throw null;
        }
    }
  }


  @Override
  public void d(TabLayout.f_2 tab, int position) {
    Fragment fragment = (AdditionalDetailsMainFragment) target;
    int marker = AdditionalDetailsMainFragment.STATIC_MARKER;
    NullChecks.checkParameterNotNull(fragment, "this$0");
    // Tabs cannot be tapped, so moving between steps is left to the pager.
    tab.h.setClickable(false);
    // Titles are personal details for position 0 and school details for 1. Any higher position
    // gets create password.
    tab.a(
        position != 0
            ? position != 1
                ? fragment.getString(R.string.create_password)
                : fragment.getString(R.string.school_details)
            : fragment.getString(R.string.personal_details));
    Drawable drawable;
    // Every position gets ic_circle; the branches only mirror the title selection.
    if (position != 0) {
      if (position != 1) {
        Context context = fragment.c0();
        Object lock = ResourceCompat.LOCK;
        drawable = ResourceCompat.DrawableApi.getDrawable(context, R.drawable.ic_circle);
      } else {
        Context context = fragment.c0();
        Object lock = ResourceCompat.LOCK;
        drawable = ResourceCompat.DrawableApi.getDrawable(context, R.drawable.ic_circle);
      }
    } else {
      Context context = fragment.c0();
      Object lock = ResourceCompat.LOCK;
      drawable = ResourceCompat.DrawableApi.getDrawable(context, R.drawable.ic_circle);
    }
    tab.a = drawable;
    TabLayout parent = tab.g;
    if (parent.O == 1 || parent.R == 2) {
      parent.m(true);
    }
    TabLayout.h_2 view = tab.h;
    if (view != null) {
      view.d();
    }
  }

  public void onCaptureCompleted(CaptureResultData data) {
    SessionProcessorHost.onCaptureResult((SessionProcessorHost) target, data);
  }

  @Override
  public String attachCompleter(CallbackFutures.Completion completer) {
    switch (kind) {
      case 0:
        CameraControlHost self0 = (CameraControlHost) target;
        // Completion is deferred to the host's executor. PendingTask's second argument selects the
        // work, 0 here and 7 for capture options.
        self0.executor.execute(new PendingTask(self0, 0, completer));
        return "updateSessionConfigAsync";
      case 2:
        ((CaptureCoordinator.ResultWaiter) target).completer = completer;
        return "waitFor3AResult";
      case 3:
        ((CaptureCoordinator.TorchTask) target).control.torchControl.enableTorch(completer, true);
        return "TorchOn";
      case 5:
        RepeatingRequestWaiter onRepeating = (RepeatingRequestWaiter) target;
        onRepeating.startCompleter = completer;
        return "WaitForRepeatingRequestStart[" + onRepeating + "]";
      case 6:
        CaptureOptionsControl this0 = (CaptureOptionsControl) target;
        this0.executor.execute(new PendingTask(this0, 7, completer));
        return "addCaptureRequestOptions";
      case 7:
        ProcessorPipeline _this0 = (ProcessorPipeline) target;
        // The completer is stored under the pipeline lock, so code holding that lock sees a
        // consistent value.
        synchronized (_this0.lock) {
          _this0.closeCompleter = completer;
          return "CaptureProcessorPipeline-close";
        }
      case 10:
        ProcessingReader self1 = (ProcessingReader) target;
        synchronized (self1.lock) {
          self1.closeCompleter = completer;
          return "ProcessingImageReader-close";
        }
      case 11:
        DeferrableSurface self2 = (DeferrableSurface) target;
        synchronized (self2.a) {
          self2.d = completer;
        }
        return "DeferrableSurface-termination(" + self2 + ")";
      case 12:
        PendingFuture original = (PendingFuture) target;
        // With a direct executor, completion runs on whichever thread finishes original.
        FutureChains.propagate(false, original, completer, ExecutorHolder.directExecutor());
        return "nonCancellationPropagating[" + original + "]";
      default:
        SurfaceOutputHandle t = (SurfaceOutputHandle) target;
        t.closeCompleter = completer;
        return "SurfaceOutputImpl close future complete";
    }
  }

  @Override
  public Object execute() {
    ((UploadScheduler) target).scheduler.schedule();
    return null;
  }

  @Override
  public void accept(Object aVoid) {
    ((CaptureSessionHost.Callback) target).complete(aVoid);
  }

  @Override
  public void logEvent(String name, Bundle params) {
    AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) target, name, params);
  }

  @Override
  public void onFailure(Exception failure) {
    RemoteConfigManager.b((RemoteConfigManager) target, failure);
  }

  @Override
  public Task then(Object result) {
    // result and intervals are not used; the returned task carries only the response held in
    // target.
    com.google.firebase.remoteconfig.internal.a_2.a_3 response =
        (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
    ConfigContainer container = (ConfigContainer) result;
    int[] intervals = com.google.firebase.remoteconfig.internal.a_2.k;
    return Tasks.e(response);
  }

  @Override
  public Object then(Task task) {
    // Returns false only when the task did not succeed. Null configs and experiment errors are
    // logged and still return true.
    RemoteConfigClient ours = (RemoteConfigClient) target;
    boolean success = false;
    if (task.p()) {
      ConfigCache cache = ours.activatedConfigs;
      // The cached task is reset before the file is deleted, so later reads do not pick up the old
      // in-memory value.
      synchronized (cache) {
        cache.cachedTask = Tasks.e(null);
      }
      ConfigStorage storage = cache.storage;
      synchronized (storage) {
        storage.context.deleteFile(storage.fileName);
      }
      ConfigContainer configs = (ConfigContainer) task.l();
      if (configs != null) {
        JSONArray abtExperiments = configs.abtExperiments;
        // Experiments are pushed only when A/B testing is available. Parse and update failures are
        // logged, not rethrown.
        if (ours.abTesting != null) {
          try {
            ArrayList experimentInfoMaps = RemoteConfigClient.toExperimentInfoMaps(abtExperiments);
            ours.abTesting.replaceAllExperiments(experimentInfoMaps);
          } catch (JSONException e) {
            Log.e(
                "FirebaseRemoteConfig",
                "Could not parse ABT experiments from the JSON response.",
                e);
          } catch (AbtException ex) {
            Log.w(
                "FirebaseRemoteConfig",
                "Could not update ABT experiments.",
                ex);
          }
        }
      } else {
        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
      }
      success = true;
    }
    return success;
  }

  @Override
  public Object apply(Object cursor) {
    // Results go into the map passed as target. The method always returns null, and the cursor is
    // not closed here.
    Map<Long, Set<EventStore.MetadataEntry>> targetMap =
        (Map<Long, Set<EventStore.MetadataEntry>>) target;
    Cursor cursor1 = (Cursor) cursor;
    PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;

    while (cursor1.moveToNext()) {
      // Column 0 is the grouping id; columns 1 and 2 form each entry.
      long targetId = cursor1.getLong(0);
      Set<EventStore.MetadataEntry> set = targetMap.get(targetId);
      // The set is created on the first row for an id, so later rows with that id add to it.
      if (set == null) {
        set = new HashSet<>();
        targetMap.put(targetId, set);
      }
      set.add(new EventStore.MetadataEntry(cursor1.getString(1), cursor1.getString(2)));
    }

    return null;
  }
}
