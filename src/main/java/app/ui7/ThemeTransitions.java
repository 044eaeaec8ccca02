package app.ui7;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThemeTransitions {

    public static final ComposableLambdaImpl enterTransition;

    public static final ComposableLambdaImpl exitTransition;

    static {
        // Both transitions are created once at class load and shared; each wraps a different
        // singleton lambda.
        SingletonLambdas singletonLambdas0 = SingletonLambdas.lambda0;
        enterTransition = new ComposableLambdaImpl(1027822223, false, singletonLambdas0);
        SingletonLambdas singletonLambdas1 = SingletonLambdas.lambda1;
        exitTransition = new ComposableLambdaImpl(-1882108034, false, singletonLambdas1);
    }
}
