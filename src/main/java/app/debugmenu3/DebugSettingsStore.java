/*
 * Debug settings contract with an enabled flag, reset, and suspending load and save that take a
 * Continuation, on top of FlowProvider.
 */
package app.debugmenu3;

import kotlin.coroutines.Continuation;
import debugmenu.FlowProvider;

public interface DebugSettingsStore extends FlowProvider {
   boolean isEnabled();

   void reset();

   Object loadSettings(Continuation continuation);

   void setEnabled(boolean enabled);

   Object saveSettings(Continuation continuation);
}
