/*
 * Holds the suspended state of ScreenshotHelper.captureWindow: its step label, saved fields and
 * the last result. Resuming stores the result, sets label's sign bit and calls captureWindow again
 * with this continuation, passing null for the other two arguments.
 */
package app.core2;

import coroutinejvm.ContinuationImpl;

import coroutines.Continuation;

public final class CaptureWindowContinuation extends ContinuationImpl {
  public int label;

  public final ScreenshotHelper receiver;

  public ScreenshotHelper owner;

  public String name;

  public Object result;

  public CaptureWindowContinuation(ScreenshotHelper screenshotHelper, Continuation continuation) {
    super(continuation);
    this.receiver = screenshotHelper;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return ScreenshotHelper.captureWindow(receiver, null, null, this);
  }
}
