package executors;

import he.q_2;

import java.util.concurrent.Executor;

import lf.b2_2;

public final class ExecutorAdapter implements Executor {
    /**
     * Must match target's type: 0 needs a MainThreadExecutor, 1 an Executor.
     */
    public final int kind;
    public final Object target;

    public ExecutorAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects how target runs the task: 0 posts to the main thread, 1 wraps it for another executor
    @Override
    public void execute(Runnable r) {
        switch (kind) {
            case 0 -> ((MainThreadExecutor) target).mainHandler.post(r);

            case 1 -> ((Executor) target).execute(new q_2(r));

            // Any other kind casts target to b2_2; a mismatched target throws ClassCastException.
            default -> ((b2_2) target).c().J(r);
        }
    }
}
