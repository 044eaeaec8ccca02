package app.debugmenu3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Four entries built once at class load. Each wraps a ButtonLabelRenderer constant with its own
 * fixed int key.
 */
public abstract class ButtonLabels {
   public static final ComposableLambdaImpl openLabel;
   public static final ComposableLambdaImpl clearAgreementLabel;
   public static final ComposableLambdaImpl disableForAllLabel;
   public static final ComposableLambdaImpl enableForAllLabel;

   static {
      ButtonLabelRenderer outlined = ButtonLabelRenderer.ClearAgreementOutlined;
      clearAgreementLabel = new ComposableLambdaImpl(-254711294, false, outlined);
      ButtonLabelRenderer disableForAll = ButtonLabelRenderer.DisableForAllButton;
      disableForAllLabel = new ComposableLambdaImpl(771839266, false, disableForAll);
      ButtonLabelRenderer enableForAll = ButtonLabelRenderer.EnableForAllButton;
      enableForAllLabel = new ComposableLambdaImpl(-1590705225, false, enableForAll);
      ButtonLabelRenderer open = ButtonLabelRenderer.OpenButton;
      openLabel = new ComposableLambdaImpl(-1195003918, false, open);
   }
}
