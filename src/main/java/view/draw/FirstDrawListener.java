package view.draw;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.listeners.AttachStateListener;

import view.callback.DrawCallback;

/**
 * Waits for the first draw of a view, then posts two callbacks to the main thread.
 */
public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {

	public final View view;

	public final DrawCallback callback;

	public final Handler handler;

	public boolean drawn;

	public FirstDrawListener(View view, DrawCallback callback) {
		this.view = view;
		this.callback = callback;
		handler = new Handler(Looper.getMainLooper());
		// Registering now needs a live observer and an attached view; otherwise this listener is
		// handed to an attach-state listener instead.
		if (view.getViewTreeObserver().isAlive() && view.isAttachedToWindow()) {
			view.getViewTreeObserver().addOnDrawListener(this);
		} else {
			view.addOnAttachStateChangeListener(new AttachStateListener(5, this));
		}
	}

	@Override
	public void onDraw() {
		// Only the first draw posts callbacks; the flag turns every later draw into a no-op.
		if (!drawn) {
			drawn = true;

			// The first runnable goes ahead of everything already queued, the second goes last.
			handler.postAtFrontOfQueue(new DrawRunnable(this, 0));
			handler.post(new DrawRunnable(this, 1));
		}
	}
}
