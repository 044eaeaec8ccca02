/*
 * On each frame, scales the animated float by 255 and truncates it to an alpha, so 0.5 gives 127,
 * then applies it to owner.c and owner.d and redraws owner.s.
 */
package app.widget.recycler;

import android.animation.ValueAnimator;

import app.widget.recycler.c0_2;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final c0_2 owner;

  public AlphaUpdateListener(c0_2 owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    int alpha = (int) (255 * (float) animation.getAnimatedValue());
    owner.c.setAlpha(alpha);
    owner.d.setAlpha(alpha);
    owner.s.invalidate();
  }
}
