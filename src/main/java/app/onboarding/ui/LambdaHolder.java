/*
 * Creates a single ComposableLambdaImpl around ComposeContentLambda.Instance when the class loads,
 * so the close-icon content is shared by every caller.
 */
package app.onboarding.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaHolder {
    public static final ComposableLambdaImpl lambda;

    static {
        ComposeContentLambda composeContentLambda = ComposeContentLambda.Instance;
        lambda = new ComposableLambdaImpl(-1662875350, false, composeContentLambda);
    }
}
