package app.di;

import com.amazonaws.regions.Regions;

import api.response.Factory;

/**
 * id selects what get() returns; every id other than 0 and 1 falls to the default branch.
 */
public final class ConfigProvider implements Factory {
    public final int id;
    public final bh.f_2 module;

    public ConfigProvider(bh.f_2 module, int i) {
        this.id = i;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // The getClass() result is unused; the call throws NullPointerException when
                // module is null.
                this.module.getClass();
                Regions regions = Regions.AP_SOUTH_1;
                ad.e.k(regions);
                return regions;
            case 1:
                this.module.getClass();
                return a4.b_2.n0(new pg.h_2<>("IS_FROM_SURE_MDM", "false"));
            default:
                this.module.getClass();
                return "COGNITO_IDENTITY_POOL_ID";
        }
    }
}
