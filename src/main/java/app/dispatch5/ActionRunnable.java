/*
 * Runnable that applies a stored int to a stored target, with the kind fixed at construction
 * picking the action. Kind 0 passes the int to ReminderState.handleValue. Kind 1 reacts to an
 * audio focus change on the holder's AudioFocusManager. Any other kind updates a
 * SideSheetBehavior.
 */
package app.dispatch5;

import android.view.View;

import app.bundling.ComposeHelpers;
import app.requests.AudioFocusHolder;
import app.requests.AudioFocusManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class ActionRunnable implements Runnable {

    public final /* synthetic */ int kind;

    public final /* synthetic */ int arg;

    public final /* synthetic */ Object target;

    public ActionRunnable(Object obj, int value, int kind) {
        this.kind = kind;
        this.arg = value;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int value = this.arg;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((ReminderState) obj).handleValue(value);
                break;
            case 1:
                // Focus change types: -3 transient loss (may duck), -2 transient loss, -1 loss, 1 gain
                AudioFocusManager audioFocusManager = ((AudioFocusHolder) obj).manager;
                if (value == -3 || value == -2) {
                    // A transient loss always mutes and sets state 3. A duck-capable loss does the
                    // same when the current request has type 1; otherwise, as with no request at
                    // all, it only sets state 4.
                    if (value == -2 || (audioFocusManager.focusRequest != null && audioFocusManager.focusRequest.type == 1)) {
                        audioFocusManager.setVolumeMultiplier(0);
                        audioFocusManager.setFocusState(3);
                    } else {
                        audioFocusManager.setFocusState(4);
                    }
                } else if (value == -1) {
                    // Example: value -1 sets the multiplier to -1, gives up focus and records
                    // state 1, in that order.
                    audioFocusManager.setVolumeMultiplier(-1);
                    audioFocusManager.abandonFocus();
                    audioFocusManager.setFocusState(1);
                } else if (value == 1) {
                    audioFocusManager.setFocusState(2);
                    audioFocusManager.setVolumeMultiplier(1);
                } else {
                    ComposeHelpers.logMessageWithInt("Unknown focus change type: ", value, "AudioFocusManager");
                }
                break;
            default:
                // The target must be a SideSheetBehavior; when its p yields no view, nothing
                // happens.
                SideSheetBehavior behavior = (SideSheetBehavior) obj;
                View view = (View) behavior.p.get();
                if (view != null) {
                    behavior.z(view, value, false);
                }
                break;
        }
    }
}
