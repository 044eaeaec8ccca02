package app.debug2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.ui5.AppUtils;

/**
 * Arity 0. Each invoke calls AppUtils.buildZenletoFlowModel again; nothing is cached here.
 */
public final class DefaultProvider extends Lambda implements Function0 {
    public static final DefaultProvider INSTANCE = new DefaultProvider(0);

    @Override
    public final Object invoke() {
        return AppUtils.buildZenletoFlowModel();
    }

    public DefaultProvider(int i) {
        super(i);
    }
}
