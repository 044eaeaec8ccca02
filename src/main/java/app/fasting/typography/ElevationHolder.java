package app.fasting.typography;

import runtime.ProvidableLocal;

public abstract class ElevationHolder {
    public static final ProvidableLocal LocalShadowElevation;

    static {
        UnspecifiedElevationFactory factory = UnspecifiedElevationFactory.INSTANCE;
        // The default comes from the factory: a ShadowElevation whose six levels are all NaN.
        LocalShadowElevation = new ProvidableLocal(factory);
    }
}
