package app.onboarding.ui;

import fasting.ui.compose.ComposeShape;

public abstract class LambdaHolder {
    public static final ComposeShape lambda;

    static {
        ComposeContentLambda composeContentLambda = ComposeContentLambda.Instance;
        // Built once when the class loads, around the kind 0 close-icon content.
        lambda = new ComposeShape(composeContentLambda, false, -1662875350);
    }
}
