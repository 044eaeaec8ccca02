/*
 * Single handler type covering several completion actions; kind and target are fixed at
 * construction, and invoke casts target to the type that kind implies, so a mismatched pair fails
 * with ClassCastException.
 */
package coroutine.core;

import kotlin.Unit;

public final class SwitchHandler extends ResumeHandler {
    public final int kind;
    public final Object target;

    public SwitchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Throwable cause) {
        var t = target;
        // kind tells how the target is notified: 0 disposed, 1 told the cause, 2 resumed with the job's state, else resumed with Unit.
        switch (kind) {
            case 0:
                ((DisposableHandle) t).dispose();
                break;
            case 1:
                ((JobLauncher) t).onCompletion(cause);
                break;
            case 2:
                // State comes from getJob(); a CompletedFailure's cause is wrapped by bd.b_2.g
                // before resuming, while any other state goes through JobUtils.toResult.
                var state = getJob().getState();
                if (state instanceof CompletedFailure) {
                    ((ResumableContinuationImpl) t).resumeWith(bd.b_2.g(((CompletedFailure) state).cause));
                }
                else {
                    ((ResumableContinuationImpl) t).resumeWith(JobUtils.toResult(state));
                }
                break;
            default:
                ((an.c_2) t).o(Unit.INSTANCE);
        }
    }
}
