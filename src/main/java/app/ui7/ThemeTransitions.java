/*
 * Two shared ComposeShape values, built once when the class loads, from SingletonLambdas.lambda0
 * and lambda1. Each is built with false and its own fixed int.
 */
package app.ui7;

import fasting.ui.compose.ComposeShape;

public abstract class ThemeTransitions {

    public static final ComposeShape enterTransition;

    public static final ComposeShape exitTransition;

    static {
        SingletonLambdas singletonLambdas0 = SingletonLambdas.lambda0;
        enterTransition = new ComposeShape(singletonLambdas0, false, 1027822223);
        SingletonLambdas singletonLambdas1 = SingletonLambdas.lambda1;
        exitTransition = new ComposeShape(singletonLambdas1, false, -1882108034);
    }
}
