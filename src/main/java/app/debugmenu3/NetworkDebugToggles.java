/*
 * Debug-menu section that adds two toggles, Simulate and Randomize network errors. Their values
 * come from MockNetworkErrorInterceptor's static flags, and changes go to two ConsentToggleHandler
 * handlers.
 */
package app.debugmenu3;

import android.content.Context;

import app.network2.MockNetworkErrorInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import menu.DebugMenuBuilder;
import section.BaseSection;

public final class NetworkDebugToggles extends BaseSection {
   public NetworkDebugToggles(String key, String title) {
      super(key, title);
   }

   @Override
   public final Object content(DebugMenuBuilder builder, Context context, Continuation continuation) {
      // Both flags are read when content runs, so each toggle shows the value it had at that
      // moment.
      DebugMenuBuilder.addToggle(builder, "Simulate", MockNetworkErrorInterceptor.simulateNetworkErrors, ConsentToggleHandler.ToggleSystemFlag);
      DebugMenuBuilder.addToggle(builder, "Randomize network errors", MockNetworkErrorInterceptor.simulateRandomErrors, ConsentToggleHandler.ToggleStorageFlag);
      return Unit.INSTANCE;
   }
}
