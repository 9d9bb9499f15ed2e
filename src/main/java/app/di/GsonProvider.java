package app.di;

import app.base.utils.NoOpListener;
import jc.GsonBuilder;
import providers.ProvidersModule;
import api.response.Factory;

/**
 * id 0 yields a Gson built with flag j set; every other id yields a new NoOpListener.
 */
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
                gsonBuilder.j = true;
                return gsonBuilder.a();
            default:
                this.module.getClass();
                return new NoOpListener();
        }
    }

}
