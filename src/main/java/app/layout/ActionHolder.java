/*
 * Base type holding one zero-argument Kotlin function in action.
 */
package app.layout;

import kotlin.jvm.functions.Function0;

public abstract class ActionHolder {
    public Function0 action;
}
