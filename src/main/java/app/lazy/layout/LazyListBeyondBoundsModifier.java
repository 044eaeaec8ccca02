/*
 * Tells whether a lazy list has items beyond its visible range in a given direction code.
 * hasBeyondBoundsItems first screens the code against orientation. It then asks isAfterDirection
 * whether the code faces later or earlier items under layoutDirection and reverseLayout, and
 * compares visibleRange with itemProvider.a(). All fields are final and set in the constructor. As
 * a g_2, the instance returns key h_2.a and itself as the value.
 */
package app.lazy.layout;

import app.lazy.scroll.m1_2;

import core.callback.f_2;
import core.callback.h_2;
import core.callback.i1_2;

import c2.g_2;
import c2.i_2;

import app.lazy.layout.a0_2;
import app.lazy.layout.u_2;
import app.lazy.layout.v_2;
import app.lazy.layout.w_2;

import xm.o_2;

import density.m_2;

public final class LazyListBeyondBoundsModifier implements g_2, f_2 {
    public static final w_2 BeyondBoundsKey = new w_2();
    public final m_2 layoutDirection;
    public final a0_2 itemProvider;
    public final v_2 listState;
    public final m1_2 orientation;
    public final boolean reverseLayout;

    public LazyListBeyondBoundsModifier(a0_2 itemProvider, v_2 listState, boolean reverseLayout, m_2 layoutDirection, m1_2 orientation) {
        this.itemProvider = itemProvider;
        this.listState = listState;
        this.reverseLayout = reverseLayout;
        this.layoutDirection = layoutDirection;
        this.orientation = orientation;
    }

    /**
     * Codes that i1_2.c matches to 5 or 6 give false on a Horizontal list, and 3 or 4 give false
     * on a Vertical one. 1 and 2 pass for either orientation, and any other code throws
     * IllegalStateException.
     */
    public final boolean hasBeyondBoundsItems(u_2 visibleRange, int direction) {
        if (i1_2.c(direction, 5) || i1_2.c(direction, 6)) {
            if (this.orientation == m1_2.Horizontal) {
                return false;
            }
        } else {
            if (!i1_2.c(direction, 3) && !i1_2.c(direction, 4)) {
                if (!i1_2.c(direction, 1) && !i1_2.c(direction, 2)) {
                    throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction".toString());
                }
            } else if (this.orientation == m1_2.Vertical) {
                return false;
            }
        }
        // Example: itemProvider.a() returns 10 and visibleRange.b is 9 for a later-facing code, so
        // 9 < 9 fails and the result is false. Earlier-facing codes need visibleRange.a above 0.
        return isAfterDirection(direction) ? visibleRange.b < this.itemProvider.a() - 1 : visibleRange.a > 0;
    }

    // Whether the direction points towards later items, given layout direction and reversal.
    public final boolean isAfterDirection(int direction) {
        // Code 1 gives false and 2 gives true whatever the settings. 5 gives reverseLayout and 6
        // its negation, while 3 and 4 also depend on layoutDirection.
        boolean reverseLayout = this.reverseLayout;
        if (i1_2.c(direction, 1)) return false;
        if (!i1_2.c(direction, 2)) {
            if (!i1_2.c(direction, 5)) {
                if (i1_2.c(direction, 6)) {
                    return !reverseLayout;
                }
                if (!i1_2.c(direction, 3)) {
                    if (!i1_2.c(direction, 4)) {
                        throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction".toString());
                    }
                    // Code 4 mirrors code 3: Ltr yields !reverseLayout and Rtl yields
                    // reverseLayout, so code 3 in Rtl without reversal returns true.
                    switch (this.layoutDirection) {
                        case Ltr:
                            return !reverseLayout;
                        case Rtl:
                            return reverseLayout;
                        default:
                            throw new o_2(0);
                    }
                }
                switch (this.layoutDirection) {
                    case Ltr:
                        return reverseLayout;
                    case Rtl:
                        return !reverseLayout;
                    default:
                        throw new o_2(0);
                }
            }
            return reverseLayout;
        }
        return true;
    }

    @Override // c2.g_2
    public final i_2 getKey() {
        return h_2.a;
    }

    @Override // c2.g_2
    public final Object getValue() {
        return this;
    }
}
