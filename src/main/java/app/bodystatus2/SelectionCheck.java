/*
 * Lazily works out one badge's state from the shared active status. Kind 0 answers whether target
 * is the active status. Any other kind gives a progress value: the active duration, PASSED, or
 * NONE.
 */
package app.bodystatus2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import app.bodystatus3.ActiveBodyStatus;
import app.bodystatus3.BodyStatus;
import app.bodystatus3.NoneFraction;
import app.bodystatus3.PassedFraction;

public final class SelectionCheck extends Lambda implements Function0 {
    public final int kind;
    public final MutableState selectionState;
    public final BodyStatus target;

    public SelectionCheck(MutableState selectionState, BodyStatus bodyStatus, int kind) {
        super(0);
        this.kind = kind;
        this.selectionState = selectionState;
        this.target = bodyStatus;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((ActiveBodyStatus) this.selectionState.getValue()).getStatus() == this.target);
            default:
                ActiveBodyStatus activeStatus = (ActiveBodyStatus) this.selectionState.getValue();
                // With entries A, B, C and B active: target B gives B's duration, target A gives
                // PASSED because B compares after A, and target C gives NONE.
                return activeStatus.getStatus() == this.target ? activeStatus.getDuration() : activeStatus.getStatus().compareTo(this.target) > 0 ? PassedFraction.PASSED : NoneFraction.NONE;
        }
    }
}
