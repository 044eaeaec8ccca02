/*
 * Exposes a static composition local for shadow elevation; when no value is provided, readers get
 * the all-NaN ShadowElevation built by UnspecifiedElevationFactory.
 */
package app.fasting.typography;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ElevationHolder {
    public static final ProvidableCompositionLocal LocalShadowElevation;

    static {
        UnspecifiedElevationFactory factory = UnspecifiedElevationFactory.INSTANCE;
        LocalShadowElevation = new StaticProvidableCompositionLocal(factory);
    }
}
