/*
 * Holds three static c_2 instances, each wrapping a SectionContents entry with false and a fixed
 * integer key. They are built once when the class loads and then shared.
 */
package app.config.ui;

import fasting.ui.compose.c_2;

public abstract class LambdaConstants {
    public static final c_2 firstLambda = new c_2(SectionContents.SECTION_CONTENT, false, -83562628);
    public static final c_2 secondLambda = new c_2(SectionContents.SECTION_ACTIONS, false, 1270419598);
    public static final c_2 thirdLambda = new c_2(SectionContents.BUTTON_ACTIONS, false, 40193473);
}
