package app.debugmenu3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Entries built once at class load. Each wraps a renderer with false and its own fixed int key.
 */
public abstract class IconStyles {
   public static final ComposableLambdaImpl refreshIconStyle;
   public static final ComposableLambdaImpl primaryStyle;
   public static final ComposableLambdaImpl secondaryStyle;

   static {
      ComposableLambda refreshIcon = ComposableLambda.instance;
      refreshIconStyle = new ComposableLambdaImpl(-1701982142, false, refreshIcon);
      ButtonLabelRenderer clearLocalData = ButtonLabelRenderer.ClearLocalDataButton;
      primaryStyle = new ComposableLambdaImpl(938947292, false, clearLocalData);
      ButtonLabelRenderer clearAgreement = ButtonLabelRenderer.ClearAgreementButton;
      secondaryStyle = new ComposableLambdaImpl(-1108699501, false, clearAgreement);
   }
}
