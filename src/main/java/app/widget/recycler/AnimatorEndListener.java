/*
 * Reacts to an animation ending, skipping an end that follows a cancel. If holder.z's animated
 * value is 0 it sets holder.A to 0 and calls holder.g(0); otherwise it sets A to 2 and invalidates
 * holder.s.
 */
package app.widget.recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.widget.recycler.c0_2;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
  public final c0_2 holder;
  public boolean cancelled = false;

  public AnimatorEndListener(c0_2 holder) {
    super();
    this.holder = holder;
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    cancelled = true;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    if (cancelled) {
      // The flag is cleared so that a later run reports its end normally.
      cancelled = false;
      return;
    }
    if (((Float) holder.z.getAnimatedValue()).floatValue() == 0f) {
      holder.A = 0;
      holder.g(0);
    } else {
      holder.A = 2;
      holder.s.invalidate();
    }
  }
}
