/*
 * Debug-menu section that adds a single toggle, Compose highlighting. Its value is the enabled
 * flag of HighlightHolder's config, and changes go to ToggleEnableForAll.
 */
package app.debugmenu3;

import android.content.Context;

import kotlin.coroutines.Continuation;
import highlight.HighlightConfig;
import highlight.HighlightHolder;
import kotlin.Unit;
import menu.DebugMenuBuilder;
import section.BaseSection;

public final class HighlightingDebugToggle extends BaseSection {
   public HighlightingDebugToggle(String key, String title) {
      super(key, title);
   }

   @Override
   public final Object content(DebugMenuBuilder builder, Context context, Continuation continuation) {
      // The config is read once each time content runs, so the toggle shows the flag as it was at
      // that moment.
      DebugMenuBuilder.addToggle(builder, "Compose highlighting", ((HighlightConfig)HighlightHolder.config.getValue()).enabled, ConsentToggleHandler.ToggleEnableForAll);
      return Unit.INSTANCE;
   }
}
