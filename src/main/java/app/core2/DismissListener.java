/*
 * Reacts to a dialog being dismissed in one of two ways, chosen by kind. Kinds 0 and 1 treat
 * target as a CancellableContinuation and cancel it. Any other kind treats target as a
 * DialogFragment and forwards the dismissal to it.
 */
package app.core2;

import android.app.Dialog;
import android.content.DialogInterface;

import coroutinescore.CancellableContinuation;

import fragments.DialogFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
  public final int kind;

  public final Object target;

  public DismissListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    switch (kind) {
      case 1:
        {
          CancellableContinuation continuation = (CancellableContinuation) target;
          // Cancelling only while incomplete leaves an already resumed or cancelled continuation
          // untouched.
          if (!continuation.isCompleted()) {
            continuation.cancel(null);
          }
        }
        break;
      case 0:
        {
          CancellableContinuation continuation = (CancellableContinuation) target;
          if (!continuation.isCompleted()) {
            continuation.cancel(null);
          }
        }
        break;
      default:
        {
          DialogFragment dialogFragment = (DialogFragment) target;
          Dialog dialog = dialogFragment.mDialog;
          // mDialog may be null, and then nothing is forwarded.
          if (dialog != null) {
            dialogFragment.onDismiss(dialog);
          }
        }
        break;
    }
  }
}
