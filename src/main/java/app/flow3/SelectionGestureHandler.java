/*
 * Forwards selection gestures to SelectionState.updateSelection. Each gesture returns false and
 * changes nothing when the current text is empty, or when the text field value or its layout
 * result is null. Otherwise it returns true. startDrag also gives haptic feedback, records the
 * drag origin and marks the state active, while cancelDrag does nothing.
 */
package app.flow3;

import app.bindings.TextFieldValue;
import datatransport.storage.DispatchAdapter;
import haptics.HapticFeedback;

public final class SelectionGestureHandler implements SelectionGestureListener {

	public final SelectionState state;

	public SelectionGestureHandler(SelectionState state) {
		this.state = state;
	}

	@Override
	public final void cancelDrag() {
	}

	@Override
	public final boolean dragTo(long offset, PersonalAction offsetProvider) {
		SelectionState controller = state;
		if (controller.currentValue().annotatedString.text.length() == 0) return false;
		TextFieldValue value = controller.textFieldValue;
		if (value == null || value.layoutResult() == null) return false;
		// Uses the caller's offset provider; selectAt fixes it to HANDLE_COLOR_START instead.
		SelectionState.updateSelection(controller, controller.currentValue(), offset, false, false, offsetProvider, false);
		return true;
	}

	@Override
	public final boolean selectAt(long offset) {
		SelectionState controller = state;
		if (controller.currentValue().annotatedString.text.length() == 0) return false;
		TextFieldValue value = controller.textFieldValue;
		if (value == null || value.layoutResult() == null) return false;
		SelectionState.updateSelection(controller, controller.currentValue(), offset, false, false, SelectionDefaults.HANDLE_COLOR_START, false);
		return true;
	}

	@Override
	public final boolean startDrag(long offset, DispatchAdapter action) {
		SelectionState controller = state;
		if (controller.currentValue().annotatedString.text.length() == 0) return false;
		TextFieldValue value = controller.textFieldValue;
		if (value == null || value.layoutResult() == null) return false;
		HapticFeedback feedback = controller.hapticFeedback;
		// Haptic feedback is optional and is skipped when none is set.
		if (feedback != null) feedback.perform();
		controller.dragStartPosition = offset;
		// The previous offset is reset to -1 before the first update of this drag.
		controller.previousOffset = -1;
		controller.setActive(true);
		// This is the only call that passes true as the fourth argument, and it uses the stored
		// start position instead of the raw offset.
		SelectionState.updateSelection(controller, controller.currentValue(), controller.dragStartPosition, true, false, action, false);
		return true;
	}
}
