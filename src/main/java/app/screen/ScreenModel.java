package app.screen;

import types.FlowUtilsKt;
import app.binding.FragmentPersonalBinding;
import ui.TypeRef;

/**
 * Screen model contract; its state is exposed as a FragmentPersonalBinding via getState.
 */
public interface ScreenModel extends TypeRef, FlowUtilsKt {

    FragmentPersonalBinding getState();
}
