/*
 * Passes single dependencies through unchanged, chosen by id. Each branch reads its one provider,
 * null-checks the module via getClass() and the value with a named check, and returns the same
 * instance. Id 0 yields a PushNotificationBuilder and id 2 an Application. Ids 1, 3 and any other
 * id all yield the DataManager, so one class can serve several bindings of the same object.
 */
package app.di;

import android.app.Application;

import com.allaro.datamanager.DataManager;

import app.notification.PushNotificationBuilder;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppProvider implements Factory {

    /**
     * 0 notification builder, 2 application, 1, 3 and any other value the data manager.
     */
    public final int id;

    public final ProvidersModule module;

    /**
     * Its element type depends on id; each branch casts it.
     */
    public final Provider provider;

    public AppProvider(ProvidersModule providersModule, Provider provider, int i) {
        this.id = i;
        this.module = providersModule;
        this.provider = provider;
    }

    /**
     * Returns the provider's object itself rather than a copy or wrapper; a null value throws at
     * the check, naming the parameter.
     */
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                PushNotificationBuilder pushNotificationBuilder = (PushNotificationBuilder) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(pushNotificationBuilder, "notificationBuilder");
                return pushNotificationBuilder;
            case 1:
                DataManager dataManager = (DataManager) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                return dataManager;
            case 2:
                Application application = (Application) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(application, "application");
                return application;
            case 3:
                DataManager dataManager2 = (DataManager) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(dataManager2, "dataManager");
                return dataManager2;
            default:
                DataManager dataManager3 = (DataManager) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(dataManager3, "dataManager");
                return dataManager3;
        }
    }

}
