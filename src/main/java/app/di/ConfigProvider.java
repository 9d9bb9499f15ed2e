/*
 * Supplies fixed configuration values by id: 0 the AP_SOUTH_1 region, 1 a read-only single-entry
 * map setting IS_FROM_SURE_MDM to "false", and any other id a fixed pool-id string.
 */
package app.di;

import com.amazonaws.regions.Regions;

import dagger.internal.Factory;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ConfigProvider implements Factory {
    public final int id;
    public final AwsModule module;

    public ConfigProvider(AwsModule module, int i) {
        this.id = i;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                this.module.getClass();
                Regions regions = Regions.AP_SOUTH_1;
                // The enum constant is never null, so this check always passes.
                dagger.internal.Preconditions.checkNotNullFromProvides(regions);
                return regions;
            case 1:
                this.module.getClass();
                return MapsKt.mapOf(new Pair<>("IS_FROM_SURE_MDM", "false"));
            default:
                this.module.getClass();
                return "COGNITO_IDENTITY_POOL_ID";
        }
    }
}
