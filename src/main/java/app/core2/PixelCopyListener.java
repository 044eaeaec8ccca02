/*
 * Passes the outcome of a PixelCopy request to a suspended coroutine. Result code 0, which is
 * PixelCopy.SUCCESS, resumes the coroutine with the bitmap the copy wrote into. Any other code
 * resumes it with a failure, so the awaiting call throws.
 */
package app.core2;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import app.util.CodeHelpers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Result;

import kotlin.ResultKt;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
  public final CancellableContinuation continuation;

  public final Bitmap bitmap;

  public PixelCopyListener(CancellableContinuation cancellableContinuation, Bitmap bitmap) {
    super();
    this.continuation = cancellableContinuation;
    this.bitmap = bitmap;
  }

  @Override
  public final void onPixelCopyFinished(int i) {
    Continuation continuation = this.continuation;
    if (i == 0) {
      Result.Companion companion = Result.Companion;
      continuation.resumeWith(bitmap);
    } else {
      Result.Companion companion = Result.Companion;
      // The RuntimeException carries the numeric result code in its message, so the failure reason
      // shows up at the suspended caller.
      continuation.resumeWith(ResultKt.createFailure(
          new RuntimeException(
              CodeHelpers.concatInt("PixelCopy failed with result: ", i))));
    }
  }
}
