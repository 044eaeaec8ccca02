package app.config.ui;

import fasting.ui.compose.c_2;

/**
 * Each holder pairs a shared lambda with a fixed integer. All integers here and in the sibling
 * holders differ.
 */
public abstract class ComposeLambdas {
    public static final c_2 remoteConfigScreen = new c_2(PreviewContentLambda.remoteConfigInstance, false, 1181047970);
    public static final c_2 closeIconSample = new c_2(PreviewContentLambda.closeIconInstance, false, 1501343139);
    public static final c_2 optionDialogSample = new c_2(SectionContents.ITEM_ICON, false, -358495109);
    public static final c_2 titleTextSample = new c_2(SectionContents.ITEM_ICON_ALT, false, 1281532482);
    public static final c_2 optionsSample = new c_2(SectionContents.BUTTON_SAVE, false, -541720673);
}
