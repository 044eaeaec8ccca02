/*
 * Abstract base whose subclasses supply change animation, running state and cancellation.
 * endAnimation finishes one item's animation and, through callback's RecyclerView, hands the
 * item's view back and notifies rv.i.
 */
package app.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.widget.recycler.j_2;
import app.widget.recycler.s0_2;
import app.widget.recycler.s1_2;

public abstract class ItemAnimator {

  public s0_2 callback;

  public ArrayList pendingRemovals;
  public long removeDuration;
  public long addDuration;
  public long moveDuration;
  public long changeDuration;

  public abstract boolean animateChange(s1_2 oldHolder, s1_2 newHolder,
                                        ViewBoundsInfo preInfo, ViewBoundsInfo postInfo);

  public abstract boolean isRunning();

  public abstract void endAnimations();

  public abstract void cancelAnimation(s1_2 item);

  public final void endAnimation(s1_2 item) {
    // Nothing happens until callback is set.
    if (callback == null) {
      return;
    }
    item.q(true);
    if (item.h != null && item.i == null) {
      item.h = null;
    }
    item.i = null;
    // With bit 0x10 of item.j set, the method stops after clearing h and i.
    if ((item.j & 0x10) != 0) {
      return;
    }
    final RecyclerView rv = callback.a;
    rv.k0();
    final j_2 helper = reminders.A;
    s0_2 rvc = (s0_2) helper.b;
    ViewGroup parent = rvc.a;
    View view = item.a;
    int index = parent.indexOfChild(view);
    boolean removed = true;
    // Index -1 means the view is not a child of parent, so only helper.l runs and removed stays
    // true; otherwise bucket.d(index) decides whether the child is cleared or left in place.
    if (index == -1) {
      helper.l(view);
    } else {
      zl.c_2 bucket = (zl.c_2) helper.c;
      if (bucket.d(index)) {
        bucket.f(index);
        helper.l(view);
        rvc.h(index);
      } else {
        removed = false;
      }
    }
    if (removed) {
      final s1_2 vh = RecyclerView.K(view);
      d7.g_2 recyclerViewDataSetObserver = rv.i;
      recyclerViewDataSetObserver.m(vh);
      recyclerViewDataSetObserver.j(vh);
    }
    rv.l0(!removed);
    // A view that stayed in place is detached from rv without animation when item.m() holds.
    if (!removed && item.m()) {
      rv.removeDetachedView(item.a, false);
    }
  }

  public static void recycleIfUnused(s1_2 holder) {
    int hflags = holder.j;
    if (holder.i()) {
      return;
    }
    if ((hflags & 4) == 0) {
      RecyclerView rv = holder.r;
      if (rv != null) {
        reminders.H(holder);
      }
    }
  }
}
