/*
 * Supplies a lenient Gson instance for id 0 and a NoOpListener for any other id; each call builds
 * a new object.
 */
package app.di;

import app.base.utils.NoOpListener;
import com.google.gson.GsonBuilder;
import dagger.internal.Factory;

public final class GsonProvider implements Factory {

    public final int id;

    public final ProvidersModule module;

    public GsonProvider(ProvidersModule providersModule, int i) {
        this.id = i;
        this.module = providersModule;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                this.module.getClass();
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Lenient mode makes Gson accept JSON that strict parsing rejects, such as
                // unquoted names.
                gsonBuilder.setLenient();
                return gsonBuilder.create();
            default:
                this.module.getClass();
                return new NoOpListener();
        }
    }

}
