package app.debugmenu3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Four entries built once at class load. Each wraps a ButtonLabelRenderer constant with its own
 * fixed int key.
 */
public abstract class TextStyles {
   public static final ComposableLambdaImpl captionStyle;
   public static final ComposableLambdaImpl headlineStyle;
   public static final ComposableLambdaImpl bodyStyle;
   public static final ComposableLambdaImpl labelStyle;

   static {
      ButtonLabelRenderer outlined = ButtonLabelRenderer.ClearAgreementOutlined;
      headlineStyle = new ComposableLambdaImpl(-254711294, false, outlined);
      ButtonLabelRenderer disableForAll = ButtonLabelRenderer.DisableForAllButton;
      bodyStyle = new ComposableLambdaImpl(771839266, false, disableForAll);
      ButtonLabelRenderer enableForAll = ButtonLabelRenderer.EnableForAllButton;
      labelStyle = new ComposableLambdaImpl(-1590705225, false, enableForAll);
      ButtonLabelRenderer open = ButtonLabelRenderer.OpenButton;
      captionStyle = new ComposableLambdaImpl(-1195003918, false, open);
   }
}
