/*
 * Holds a static composition local whose default factory, NullLambda, yields null.
 */
package app.compose.defaults;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ComposeDefaults {
    public static final StaticProvidableCompositionLocal nullValueProvider = new StaticProvidableCompositionLocal(NullLambda.INSTANCE);
}
