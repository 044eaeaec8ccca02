/*
 * Runs one of two deferred tasks as a Callable, chosen by the type code. The three untyped fields
 * are cast differently in each branch, so the type must match what the caller put in them.
 */
package app.state3;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.runnable.CallableRunnable;

import app.executor.TaskExecutor;

import app.future.Completer;

public final class TaskCallable implements Callable {

	public final int type;
	public final Object first;
	public final Object second;
	public final Object third;

	public TaskCallable(Object first, Object second, Object third, int type) {
		this.type = type;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public Object call() {
		switch (this.type) {
			case 0:
				DietType dietType = (DietType) this.first;
				ArrayList list = (ArrayList) this.second;
				String str = (String) this.third;
				WorkDatabase workDatabase = dietType.workDatabase;
				// The list passed in is filled as a side effect, and the second query's result is
				// what the caller gets back.
				list.addAll(workDatabase.y().B(str));
				return workDatabase.x().q(str);
			default:
				// Any type other than zero lands here and returns whatever the executor's submit
				// call gives back.
				return ((TaskExecutor) this.first).executor.submit(new CallableRunnable((Callable) this.second, 18, (Completer) this.third));
		}
	}
}
