/*
 * Static holder that builds three ComposeShape wrappers at class load: the refresh-icon lambda,
 * the clear-local-data label and the clear-agreement label. Each is created with false and its own
 * fixed int key.
 */
package app.debugmenu3;

import fasting.ui.compose.ComposeShape;

public abstract class IconStyles {
   public static final ComposeShape refreshIconStyle;
   public static final ComposeShape primaryStyle;
   public static final ComposeShape secondaryStyle;

   static {
      ComposableLambda refreshIcon = ComposableLambda.instance;
      refreshIconStyle = new ComposeShape(refreshIcon, false, -1701982142);
      ButtonLabelRenderer clearLocalData = ButtonLabelRenderer.ClearLocalDataButton;
      primaryStyle = new ComposeShape(clearLocalData, false, 938947292);
      ButtonLabelRenderer clearAgreement = ButtonLabelRenderer.ClearAgreementButton;
      secondaryStyle = new ComposeShape(clearAgreement, false, -1108699501);
   }
}
