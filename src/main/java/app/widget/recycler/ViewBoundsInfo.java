/*
 * Records the left, top, right and bottom of the view in vh.a, overwriting earlier values.
 */
package app.widget.recycler;

import android.view.View;

import app.widget.recycler.s1_2;

public final class ViewBoundsInfo {
  public int left, top, right, bottom;

  public final void capture(s1_2 vh) {
    View v = vh.a;
    left = v.getLeft();
    top = v.getTop();
    right = v.getRight();
    bottom = v.getBottom();
  }
}
