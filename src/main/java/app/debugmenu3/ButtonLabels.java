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
      clearAgreementLabel = new ComposableLambdaImpl(-254711294, false, ButtonLabelRenderer.ClearAgreementOutlined);
      disableForAllLabel = new ComposableLambdaImpl(771839266, false, ButtonLabelRenderer.DisableForAllButton);
      enableForAllLabel = new ComposableLambdaImpl(-1590705225, false, ButtonLabelRenderer.EnableForAllButton);
      openLabel = new ComposableLambdaImpl(-1195003918, false, ButtonLabelRenderer.OpenButton);
   }
}
