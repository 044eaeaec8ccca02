/*
 * Picks the RecyclerView child to snap to, and the distance to it, according to gravity (START,
 * END, TOP, BOTTOM or CENTER). a attaches to a RecyclerView and moves scrollListener onto it. d
 * goes through findSnapView to findCenterView, which scores the children and keeps the lowest
 * score. b returns the x and y distances for a chosen child, and e turns fling velocities into a
 * target position through estimateSnapDistance. Two pairs of n0_2 helpers are cached, and each is
 * rebuilt whenever its a field no longer matches the layout manager passed in.
 */
package be;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import app.widget.recycler.e1_2;
import app.widget.recycler.n0_2;
import app.widget.recycler.n1_2;
import app.widget.recycler.o0_2;
import app.widget.recycler.p0_2;
import app.widget.recycler.s1_2;
import app.widget.recycler.w1_2;
import app.widget.recycler.z_2;

public final class a_2 extends w1_2 {
    /**
     * Compared against Gravity.START, END, TOP, BOTTOM and CENTER; any other value makes
     * findSnapView return null.
     */
    public int gravity;
    /**
     * Cache filled by getHorizontalHelper. estimateSnapDistance tests it, together with
     * verticalEdgeHelper, for null to decide whether fling limits apply, and uses it to pick width
     * as the base for the ratio.
     */
    public n0_2 horizontalEdgeHelper;
    /**
     * A separate cache, used only by the CENTER branch of b and by e.
     */
    public n0_2 horizontalHelper;
    /**
     * -1.0f means unset; when set, it takes priority over maxFlingSize and is multiplied by the
     * RecyclerView's height or width.
     */
    public float maxFlingRatio;
    /**
     * -1 means unset; otherwise it is a fixed pixel bound on the fling, used only while
     * maxFlingRatio is unset.
     */
    public int maxFlingSize;
    public RecyclerView recyclerView;
    /**
     * Set in a only for START or END gravity; b and findCenterView use it to swap which edge the
     * START and END cases measure against.
     */
    public boolean reverseLayout;
    /**
     * When false, findCenterView returns null while the list already sits at the edge it moves
     * toward.
     */
    public boolean allowSnapping;
    public float scrollSpeed;
    /**
     * Registered on the attached RecyclerView in a and removed from the one attached before.
     */
    public z_2 scrollListener;
    public n0_2 verticalEdgeHelper;
    public n0_2 verticalHelper;

    /**
     * Returns a signed offset from one of two reference points of orientationHelper: if b(view) is
     * at least e() minus half of (e() - f()), the result is b(view) - e(), else b(view) - f().
     * With e()=1000 and f()=0 the threshold is 500, so b(view)=700 gives -300 and b(view)=200
     * gives 200.
     */
    public static int distanceToCenter(View view, o0_2 orientationHelper) {
        int childStart = orientationHelper.b(view);
        int containerCenter = orientationHelper.e();
        return childStart >= containerCenter - ((orientationHelper.e() - orientationHelper.f()) / 2) ? orientationHelper.b(view) - orientationHelper.e() : childStart - orientationHelper.f();
    }

    /**
     * Moves scrollListener from the old RecyclerView to recyclerView2, where null only detaches;
     * clears the new view's fling listener; refreshes reverseLayout for START or END gravity; and
     * then delegates to the superclass with this.recyclerView already updated.
     */
    @Override
    public final void a(RecyclerView recyclerView2) {
        final z_2 onScroll = this.scrollListener;
        RecyclerView prevScroll = this.recyclerView;
        // The listener is removed from the old view first, so it does not stay registered there
        // after the switch.
        if (prevScroll != null) {
            ArrayList arrayList = prevScroll.W0;
            if (arrayList != null) {
                arrayList.remove(onScroll);
            }
        }
        if (recyclerView2 != null) {
            recyclerView2.setOnFlingListener(null);
            int i = this.gravity;
            // Start/end gravity follows the layout direction of the current locale.
            if (i == Gravity.START || i == Gravity.END) {
                // getLayoutDirectionFromLocale returns 1 (View.LAYOUT_DIRECTION_RTL) for
                // right-to-left locales, so reverseLayout is true there.
                this.reverseLayout = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
            }
            recyclerView2.h(onScroll);
            this.recyclerView = recyclerView2;
        } else {
            this.recyclerView = null;
        }
        super.a(recyclerView2);
    }

    /**
     * For CENTER, each axis whose layout-manager check (d() horizontal, e() vertical) holds gets
     * d(view) + c(view)/2 minus (h()/2 + g()), and any other axis gets 0; with d=100, c=200,
     * h=1000 and g=0 that is 200 - 500 = -300.
     */
    @Override
    public final int[] b(e1_2 layoutManager, View view) {
        int i = this.gravity;
        if (i == Gravity.CENTER) {
            int[] iArr = new int[2];
            if (layoutManager.d()) {
                o0_2 orientationHelperImpl3 = this.horizontalHelper;
                if (orientationHelperImpl3 == null || orientationHelperImpl3.a != layoutManager) {
                    this.horizontalHelper = new n0_2(layoutManager, 0);
                }
                n0_2 orientationHelperImpl4 = this.horizontalHelper;
                int childStart = orientationHelperImpl4.d(view);
                int distance = (orientationHelperImpl4.c(view) / 2) + childStart;
                iArr[0] = distance - ((orientationHelperImpl4.h() / 2) + orientationHelperImpl4.g());
            } else {
                iArr[0] = 0;
            }
            if (layoutManager.e()) {
                o0_2 orientationHelperImpl5 = this.verticalHelper;
                if (orientationHelperImpl5 == null || orientationHelperImpl5.a != layoutManager) {
                    this.verticalHelper = new n0_2(layoutManager, 1);
                }
                n0_2 orientationHelperImpl6 = this.verticalHelper;
                int childStart2 = orientationHelperImpl6.d(view);
                int distance2 = childStart2 + (orientationHelperImpl6.c(view) / 2);
                iArr[1] = distance2 - ((orientationHelperImpl6.h() / 2) + orientationHelperImpl6.g());
            } else {
                iArr[1] = 0;
            }
            return iArr;
        }
        int[] iArr2 = new int[2];
        // Non-center gravities are handled only for a LinearLayoutManager; any other layout
        // manager gets {0, 0}.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return iArr2;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // Only one axis is filled: d() is checked first, so e() is consulted only when d() is
        // false.
        if (linearLayoutManager.d()) {
            boolean reverse = this.reverseLayout;
            // START without reverseLayout and END with it take the edge branch; every other
            // gravity on this axis uses distanceToCenter.
            if (reverse && i == Gravity.END || !reverse && i == Gravity.START) {
                o0_2 orientationHelperImpl2 = getHorizontalHelper(linearLayoutManager);
                int childStart = orientationHelperImpl2.d(view);
                // If d(view) is at least half of g(), g() is subtracted: with g()=40, d=30 gives
                // -10, while d=10 stays 10.
                iArr2[0] = childStart >= orientationHelperImpl2.g() / 2 ? childStart - orientationHelperImpl2.g() : childStart;
            } else {
                iArr2[0] = distanceToCenter(view, getHorizontalHelper(linearLayoutManager));
            }
        } else if (linearLayoutManager.e()) {
            // Vertically, only TOP takes the edge branch, and reverseLayout is not consulted, so
            // BOTTOM falls to distanceToCenter.
            if (i == Gravity.TOP) {
                o0_2 orientationHelperImpl = getVerticalHelper(linearLayoutManager);
                int childStart = orientationHelperImpl.d(view);
                iArr2[1] = childStart >= orientationHelperImpl.g() / 2 ? childStart - orientationHelperImpl.g() : childStart;
            } else {
                iArr2[1] = distanceToCenter(view, getVerticalHelper(linearLayoutManager));
            }
        }
        return iArr2;
    }

    /**
     * Returns a new p0_2 tied to this helper only when the layout manager is an n1_2 and a
     * RecyclerView is attached, since the context comes from that view; otherwise it returns null.
     */
    @Override
    public final p0_2 c(e1_2 layoutManager) {
        if ((layoutManager instanceof n1_2) && this.recyclerView != null) {
            return new p0_2(this, this.recyclerView.getContext(), 1);
        }
        return null;
    }

    /**
     * Passes updateView as true, so findCenterView applies its edge check before picking a child.
     */
    @Override
    public final View d(e1_2 layoutManager) {
        return findSnapView(layoutManager, true);
    }

    /**
     * Returns -1 when the layout manager is not an n1_2, B() is 0, there is no snap view or its
     * position is -1, a(B()-1) is null, or the estimated jump is 0. Otherwise it adds the jump to
     * the snap view's position and clamps the sum to 0..B()-1: position 5 with jump -8 gives 0,
     * and with B()=10, jump 7 gives 9.
     */
    @Override
    public final int e(e1_2 layoutManager, int velocityX, int velocityY) {
        int targetPos;
        if (!(layoutManager instanceof n1_2)) {
            return -1;
        }
        int position = layoutManager.B();
        if (position == 0) {
            return -1;
        }
        View currentView = findSnapView(layoutManager, true);
        if (currentView == null) {
            return -1;
        }
        int currentPosition = e1_2.H(currentView);
        if (currentPosition == -1) {
            return -1;
        }
        PointF vectorForEnd = ((n1_2) layoutManager).a(position - 1);
        if (vectorForEnd == null) {
            return -1;
        }
        int vDeltaJump = 0;
        int hDeltaJump = 0;
        if (layoutManager.d()) {
            o0_2 orientationHelperImpl = this.horizontalHelper;
            if (orientationHelperImpl == null || orientationHelperImpl.a != layoutManager) {
                this.horizontalHelper = new n0_2(layoutManager, 0);
            }
            // Only velocityX goes to the horizontal estimate, and only velocityY to the vertical
            // one below.
            hDeltaJump = estimateSnapDistance(layoutManager, this.horizontalHelper, velocityX, 0);
            // A negative component in the vector from a(B()-1) flips the sign of the jump on that
            // axis.
            if (vectorForEnd.x < 0.0f) {
                hDeltaJump = -hDeltaJump;
            }
        }
        if (layoutManager.e()) {
            o0_2 orientationHelperImpl2 = this.verticalHelper;
            if (orientationHelperImpl2 == null || orientationHelperImpl2.a != layoutManager) {
                this.verticalHelper = new n0_2(layoutManager, 1);
            }
            vDeltaJump = estimateSnapDistance(layoutManager, this.verticalHelper, 0, velocityY);
            if (vectorForEnd.y < 0.0f) {
                vDeltaJump = -vDeltaJump;
            }
        }
        // When both axes apply, the vertical jump is used.
        int deltaJump = layoutManager.e() ? vDeltaJump : hDeltaJump;
        if (deltaJump == 0) {
            return -1;
        }
        int targetPos2 = currentPosition + deltaJump;
        if (targetPos2 < 0) {
            targetPos = 0;
        } else {
            targetPos = targetPos2;
        }
        if (targetPos >= position) {
            targetPos = position - 1;
        }
        return targetPos;
    }

    /**
     * Simulates a fling from the origin, then converts the distance travelled into a count of
     * items, using the average pixel span of the attached children.
     */
    public final int estimateSnapDistance(e1_2 layoutManager, n0_2 helper, int velocityX, int velocityY) {
        int finalX;
        int finalY;
        int maxDistance;
        // With no RecyclerView, or with neither edge helper created yet, the fling on b runs
        // unbounded.
        if (this.recyclerView == null || (this.verticalEdgeHelper == null && this.horizontalEdgeHelper == null)) {
            this.b.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            finalX = this.b.getFinalX();
            finalY = this.b.getFinalY();
        } else {
            int maxDistance2 = this.maxFlingSize;
            float maxDistanceRatio = this.maxFlingRatio;
            // Both limits at -1 also mean an unbounded fling.
            if (maxDistance2 == -1 && maxDistanceRatio == -1.0f) {
                this.b.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                finalX = this.b.getFinalX();
                finalY = this.b.getFinalY();
            } else {
                Scroller scroller3 = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
                // The ratio wins when set; it scales height if verticalEdgeHelper exists, else
                // width. With height 2000 and ratio 0.5, the fling is bounded to -1000..1000 on
                // both axes.
                if (maxDistanceRatio != -1.0f) {
                    if (this.verticalEdgeHelper != null) {
                        maxDistance = (int) (((float) this.recyclerView.getHeight()) * maxDistanceRatio);
                    } else if (this.horizontalEdgeHelper != null) {
                        maxDistance = (int) (((float) this.recyclerView.getWidth()) * maxDistanceRatio);
                    } else {
                        maxDistance = Integer.MAX_VALUE;
                    }
                } else if (maxDistance2 != -1) {
                    maxDistance = maxDistance2;
                } else {
                    maxDistance = Integer.MAX_VALUE;
                }
                scroller3.fling(0, 0, velocityX, velocityY, -maxDistance, maxDistance, -maxDistance, maxDistance);
                finalX = scroller3.getFinalX();
                finalY = scroller3.getFinalY();
            }
        }
        int childCount = layoutManager.v();
        View closestLeft = null;
        View closestRight = null;
        int closestLeftPos = Integer.MAX_VALUE;
        int closestRightPos = Integer.MIN_VALUE;
        float averagePixelPerItem = 1.0f;
        int distance = 0;
        // Finds the children with the lowest and highest H positions, skipping any at
        // RecyclerView.NO_POSITION.
        for (int position = 0; position < childCount; position++) {
            View child = layoutManager.u(position);
            int childPosition = e1_2.H(child);
            if (childPosition != RecyclerView.NO_POSITION) {
                if (childPosition < closestLeftPos) {
                    closestLeftPos = childPosition;
                    closestLeft = child;
                }
                if (childPosition > closestRightPos) {
                    closestRightPos = childPosition;
                    closestRight = child;
                }
            }
        }
        if (!(closestLeft == null || closestRight == null)) {
            // Divides the span from the smaller d() to the larger b() of those two children by the
            // number of positions they cover: positions 3 to 6 spanning 400 px give 100 px per
            // item.
            int leftViewStart = Math.min(helper.d(closestLeft), helper.d(closestRight));
            int childDistance = Math.max(helper.b(closestLeft), helper.b(closestRight)) - leftViewStart;
            if (childDistance != 0) {
                averagePixelPerItem = (((float) childDistance) * 1.0f) / ((float) ((closestRightPos - closestLeftPos) + 1));
            }
        }
        // A zero span keeps 1.0 px per item; a negative span makes the average non-positive, and 0
        // is returned.
        if (averagePixelPerItem <= 0.0f) {
            return distance;
        }
        // The axis that travelled farther wins, and a tie picks finalY; finalY 350 at 100 px per
        // item rounds 3.5 up to 4 items.
        if (Math.abs(finalX) > Math.abs(finalY)) {
            distance = finalX;
        } else {
            distance = finalY;
        }
        return Math.round(((float) distance) / averagePixelPerItem);
    }

    /**
     * BOTTOM and END pass 8388613 and TOP and START pass 8388611 to findCenterView; CENTER passes
     * 17, on the horizontal helper when d() is true, else the vertical one. Whatever the
     * updateView value, a chosen view's holder, if it has one and its r is not null, is then
     * passed to that RecyclerView's H.
     */
    public final View findSnapView(e1_2 layoutManager, boolean updateView) {
        View snapView;
        switch (this.gravity) {
            case Gravity.BOTTOM:
                snapView = findCenterView(layoutManager, getVerticalHelper(layoutManager), 8388613, updateView);
                break;
            case Gravity.TOP:
                snapView = findCenterView(layoutManager, getVerticalHelper(layoutManager), 8388611, updateView);
                break;
            case Gravity.START:
                snapView = findCenterView(layoutManager, getHorizontalHelper(layoutManager), 8388611, updateView);
                break;
            case Gravity.END:
                snapView = findCenterView(layoutManager, getHorizontalHelper(layoutManager), 8388613, updateView);
                break;
            case Gravity.CENTER:
                if (layoutManager.d()) {
                    snapView = findCenterView(layoutManager, getHorizontalHelper(layoutManager), 17, updateView);
                } else {
                    snapView = findCenterView(layoutManager, getVerticalHelper(layoutManager), 17, updateView);
                }
                break;
            default:
                snapView = null;
                break;
        }
        if (snapView != null) {
            s1_2 findContainingViewHolder = RecyclerView.K(snapView);
            if (findContainingViewHolder != null) {
                RecyclerView recyclerView2 = findContainingViewHolder.r;
                if (recyclerView2 != null) {
                    recyclerView2.H(findContainingViewHolder);
                }
            }
        }
        return snapView;
    }

    /**
     * Returns null when there are no children, or for a layout manager other than
     * LinearLayoutManager; otherwise it returns the child with the lowest score, and on a tie the
     * earliest child is kept.
     */
    public final View findCenterView(e1_2 layoutManager, o0_2 helper, int gravity2, boolean updateView) {
        int center;
        View centerView = null;
        if (layoutManager.v() == 0) {
            return null;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            if (updateView) {
                boolean mReverseLayout = lm.t;
                int i = this.gravity;
                // Whether the list is already scrolled to the edge it snaps towards.
                boolean atEdge;
                // The order flag here is lm.t, not this.reverseLayout. START or TOP in normal
                // order, and END or BOTTOM in reversed order, test whether the last found child's
                // position is B()-1; CENTER accepts either the first child at 0 or the last at
                // B()-1; the rest test the first child at 0.
                if ((!mReverseLayout && i == Gravity.START) || (mReverseLayout && i == Gravity.END) || (!mReverseLayout && i == Gravity.TOP) || (mReverseLayout && i == Gravity.BOTTOM)) {
                    View lastChild = lm.Q0(lm.v() - 1, -1, true, false);
                    atEdge = (lastChild != null ? e1_2.H(lastChild) : -1) == lm.B() - 1;
                } else if (i == Gravity.CENTER) {
                    View firstChild = lm.Q0(0, lm.v(), true, false);
                    if (firstChild != null && e1_2.H(firstChild) == 0) {
                        atEdge = true;
                    } else {
                        View lastChild = lm.Q0(lm.v() - 1, -1, true, false);
                        atEdge = (lastChild != null ? e1_2.H(lastChild) : -1) == lm.B() - 1;
                    }
                } else {
                    View firstChild = lm.Q0(0, lm.v(), true, false);
                    atEdge = firstChild != null && e1_2.H(firstChild) == 0;
                }
                if (atEdge && !this.allowSnapping) {
                    return null;
                }
            }
            RecyclerView recyclerView2 = layoutManager.b;
            // The reference point is h()/2 + g() when the RecyclerView's H flag is set, else
            // e()/2.
            boolean z = recyclerView2 != null && recyclerView2.H;
            if (z) {
                center = (helper.h() / 2) + helper.g();
            } else {
                center = helper.e() / 2;
            }
            // With this.reverseLayout false, 8388611 scores children by |d(child)| and 8388613 by
            // |b(child) - e()|; reversal swaps the two. Any other value, such as 17, scores by the
            // distance of d(child) + c(child)/2 from the reference point.
            boolean shouldTakeFirstChild = (gravity2 == 8388611 && !this.reverseLayout) || (gravity2 == 8388613 && this.reverseLayout);
            boolean shouldTakeLastChild = (gravity2 == 8388611 && this.reverseLayout) || (gravity2 == 8388613 && !this.reverseLayout);
            int minDistance = Integer.MAX_VALUE;
            for (int i2 = 0; i2 < lm.v(); i2++) {
                View child = lm.u(i2);
                int childDistance = shouldTakeFirstChild ? Math.abs(helper.d(child)) : shouldTakeLastChild ? Math.abs(helper.b(child) - helper.e()) : Math.abs(((helper.d(child) + (helper.c(child) / 2)) - center) + 0);
                if (childDistance < minDistance) {
                    minDistance = childDistance;
                    centerView = child;
                }
            }
        }
        return centerView;
    }

    /**
     * Reuses horizontalEdgeHelper while its a field is the same layout manager, else rebuilds it
     * with second argument 0.
     */
    public final o0_2 getHorizontalHelper(e1_2 layoutManager) {
        o0_2 orientationHelperImpl = this.horizontalEdgeHelper;
        if (orientationHelperImpl == null || orientationHelperImpl.a != layoutManager) {
            this.horizontalEdgeHelper = new n0_2(layoutManager, 0);
        }
        return this.horizontalEdgeHelper;
    }

    /**
     * Vertical counterpart, rebuilt with second argument 1.
     */
    public final o0_2 getVerticalHelper(e1_2 layoutManager) {
        o0_2 orientationHelperImpl = this.verticalEdgeHelper;
        if (orientationHelperImpl == null || orientationHelperImpl.a != layoutManager) {
            this.verticalEdgeHelper = new n0_2(layoutManager, 1);
        }
        return this.verticalEdgeHelper;
    }
}
