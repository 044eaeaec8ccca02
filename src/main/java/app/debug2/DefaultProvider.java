package app.debug2;

import lambdas.LambdaBase;

import kotlin.jvm.functions.Function0;

import app.ui5.AppUtils;

/**
 * Arity 0. Each invoke calls AppUtils.buildZenletoFlowModel again; nothing is cached here.
 */
public final class DefaultProvider extends LambdaBase implements Function0 {
    public static final DefaultProvider INSTANCE = new DefaultProvider(0);

    @Override
    public final Object invoke() {
        return AppUtils.buildZenletoFlowModel();
    }

    public DefaultProvider(int i) {
        super(i);
    }
}
