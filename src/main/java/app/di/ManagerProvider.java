/*
 * Hands out context-based and data-layer objects by id: 0 returns the provided DataManager
 * unchanged, 1 the FirebaseAnalytics instance for the context, and any other id a new
 * ContextHolder wrapping the context. The module is only null-checked through getClass().
 */
package app.di;

import android.content.Context;

import com.allaro.datamanager.DataManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.context.ContextHolder;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ManagerProvider implements Factory {

    public final int id;

    public final ProvidersModule module;

    /**
     * Holds a DataManager for id 0 and a Context for every other id.
     */
    public final Provider provider;

    public ManagerProvider(ProvidersModule providersModule, Provider provider, int i) {
        this.id = i;
        this.module = providersModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                DataManager dataManager = (DataManager) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                return dataManager;
            case 1:
                Context context = (Context) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // getInstance returns Firebase's shared instance, so repeated calls yield the same
                // object, unlike the ContextHolder branch, which wraps the context anew on each
                // call.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
                return firebaseAnalytics;
            default:
                Context context2 = (Context) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(context2, "context");
                return new ContextHolder(context2);
        }
    }

}
