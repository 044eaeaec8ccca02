/*
 * Restart lambda that re-runs AppUtils.WebViewScreen with a captured WebContentState, a
 * WebViewController, two Function1 callbacks and the two client objects. Compose's incoming int is
 * unboxed and discarded. Each restart forwards the stored changed mask with bit 0 set and the
 * stored default mask as is.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui5.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PanelCallback extends Lambda implements Function2 {
   public final WebContentState viewModel;
   public final i1.p_2 modifier;
   public final boolean enabled;
   public final WebViewController state;
   public final Function1 onSelect;
   public final Function1 onClose;
   /**
    * Holds the NavigationWebViewClient passed in, which goes to the call as the seventh argument.
    */
   public final NavigationWebViewClient colors;
   public final ProgressChromeClient shapes;
   public final int changed;
   public final int changedDefault;

   public PanelCallback(WebContentState viewModel, i1.p_2 modifier, boolean enabled, WebViewController state, Function1 onSelect, Function1 onClose, NavigationWebViewClient colors, ProgressChromeClient shapes, int changed, int changedDefault) {
      super(2);
      this.viewModel = viewModel;
      this.modifier = modifier;
      this.enabled = enabled;
      this.state = state;
      this.onSelect = onSelect;
      this.onClose = onClose;
      this.colors = colors;
      this.shapes = shapes;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   @Override
   public final Object invoke(Object o, Object changedFlags) {
      Composer composer = (Composer)o;
      ((Number)changedFlags).intValue();
      // Arguments follow constructor order, with the composer inserted after shapes.
      AppUtils.WebViewScreen(this.viewModel, this.modifier, this.enabled, this.state, this.onSelect, this.onClose, this.colors, this.shapes, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
      return Unit.INSTANCE;
   }
}
