/*
 * Tracks the views of one span in a StaggeredGridLayoutManager with lazily cached start and end
 * lines. Integer.MIN_VALUE in cachedStart or cachedEnd means not cached; getStartOffset and
 * getEndOffset fill them through the manager's r helper, and invalidateCache empties views and
 * resets both. The visible-item and focus searches walk views in a direction set by the manager's
 * w flag.
 */
package app.widget.recycler;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import app.util.CodeHelpers;

import app.widget.recycler.e1_2;

public final class GridSpan {
  public final ArrayList views;
  public int cachedStart;
  public int cachedEnd;
  public int pendingShift;
  public final int spanIndex;
  public final StaggeredGridLayoutManager layoutManager;

  public GridSpan(StaggeredGridLayoutManager lm, int index) {
    layoutManager = lm;
    views = new ArrayList();
    cachedStart = Integer.MIN_VALUE;
    cachedEnd = Integer.MIN_VALUE;
    pendingShift = 0;
    spanIndex = index;
  }

  /**
   * Within this class only getEndOffset calls this, and only when views is non-empty.
   */
  public final void cacheEnd() {
    View view = (View) CodeHelpers.getFromEnd(views, 1);
    cachedEnd = layoutManager.r.b(view);
  }

  public final void invalidateCache() {
    views.clear();
    cachedStart = Integer.MIN_VALUE;
    cachedEnd = Integer.MIN_VALUE;
    pendingShift = 0;
  }

  /**
   * With w set this scans down from the last index; findFirstVisible uses the opposite directions.
   */
  public final int findLastVisible() {
    return layoutManager.w ? findVisibleItemPosition(views.size() - 1, -1) : findVisibleItemPosition(0, views.size());
  }

  public final int findFirstVisible() {
    return layoutManager.w ? findVisibleItemPosition(0, views.size()) : findVisibleItemPosition(views.size() - 1, -1);
  }

  // Position of the first view in the range that is visible but not completely, or -1
  public final int findVisibleItemPosition(int fromIndex, int endIndex) {
    final StaggeredGridLayoutManager lm = layoutManager;
    final int boundsStart = lm.r.g();
    final int boundsEnd = lm.r.f();
    // endIndex is exclusive, so (size - 1, -1) walks down to index 0 and (0, size) walks up to the
    // last view.
    final int start = endIndex > fromIndex ? 1 : -1;
    for (int i = fromIndex; i != endIndex; i += start) {
      View view = (View) views.get(i);
      final int start1 = lm.r.d(view);
      final int end1 = lm.r.b(view);
      // With boundsStart 0 and boundsEnd 100, a view from -20 to 30 overlaps but is not contained,
      // so it matches; one from 10 to 90 is contained and skipped.
      final boolean partiallyVisible = start1 <= boundsEnd && end1 >= boundsStart;
      final boolean completelyVisible = start1 >= boundsStart && end1 <= boundsEnd;
      if (partiallyVisible && !completelyVisible) {
        return e1_2.H(view);
      }
    }
    return -1;
  }

  public final int getEndOffset(int defaultNewViewLine) {
    if (cachedEnd != Integer.MIN_VALUE) {
      return cachedEnd;
    }
    // An empty span returns the default without caching it, so the next call checks again.
    if (views.size() == 0) {
      return defaultNewViewLine;
    }
    cacheEnd();
    return cachedEnd;
  }

  public final View findFocusableView(int fromPosition, int direction) {
    View result = null;
    ArrayList views = this.views;
    StaggeredGridLayoutManager lm = layoutManager;
    // Each walk keeps the last focusable candidate and stops at the first view without focusables
    // or whose H value reaches fromPosition on the side set by w; e.g. w false, direction -1,
    // fromPosition 5 and H values 2, 3, 5 give the view at 3.
    if (direction == -1) {
      int count = views.size();
      for (int i = 0; i < count; i++) {
        View candidate = (View) views.get(i);
        boolean behindPosition = lm.w && e1_2.H(candidate) <= fromPosition ||
            !lm.w && e1_2.H(candidate) >= fromPosition;
        if (behindPosition) {
          break;
        }
        if (!candidate.hasFocusable()) {
          break;
        } else {
          result = candidate;
        }
      }
    } else {
      for (int i = views.size() - 1; i >= 0; i--) {
        View candidate = (View) views.get(i);
        boolean behindPosition = lm.w && e1_2.H(candidate) >= fromPosition ||
            !lm.w && e1_2.H(candidate) <= fromPosition;
        if (behindPosition) {
          break;
        }
        if (!candidate.hasFocusable()) {
          break;
        } else {
          result = candidate;
        }
      }
    }
    return result;
  }

  public final int getStartOffset(int defaultNewViewLine) {
    if (cachedStart != Integer.MIN_VALUE) {
      return cachedStart;
    }
    if (views.size() == 0) {
      return defaultNewViewLine;
    }
    View view = (View) views.get(0);
    cachedStart = layoutManager.r.d(view);
    return cachedStart;
  }
}
