package app.screen;

import types.FlowUtilsKt;
import ui.PersonalFragmentBinding;
import ui.TypeRef;

/**
 * Interface joining TypeRef and FlowUtilsKt that exposes a PersonalFragmentBinding state.
 */
public interface ScreenModel extends TypeRef, FlowUtilsKt {

    PersonalFragmentBinding getState();
}
