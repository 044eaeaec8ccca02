/*
 * Holds one static c_2 that wraps SectionContents.SPACER_ITEM, created once when the class loads.
 */
package app.config.ui;

import fasting.ui.compose.c_2;

public abstract class LambdaSingleton {
    public static final c_2 titleLambda = new c_2(SectionContents.SPACER_ITEM, false, 967338527);
}
