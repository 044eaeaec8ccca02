package app.debugmenu3;

import fasting.ui.compose.ComposeShape;

/**
 * Four entries built once at class load. Each wraps a ButtonLabelRenderer constant with its own
 * fixed int key.
 */
public abstract class TextStyles {
   public static final ComposeShape captionStyle;
   public static final ComposeShape headlineStyle;
   public static final ComposeShape bodyStyle;
   public static final ComposeShape labelStyle;

   static {
      ButtonLabelRenderer outlined = ButtonLabelRenderer.ClearAgreementOutlined;
      headlineStyle = new ComposeShape(outlined, false, -254711294);
      ButtonLabelRenderer disableForAll = ButtonLabelRenderer.DisableForAllButton;
      bodyStyle = new ComposeShape(disableForAll, false, 771839266);
      ButtonLabelRenderer enableForAll = ButtonLabelRenderer.EnableForAllButton;
      labelStyle = new ComposeShape(enableForAll, false, -1590705225);
      ButtonLabelRenderer open = ButtonLabelRenderer.OpenButton;
      captionStyle = new ComposeShape(open, false, -1195003918);
   }
}
