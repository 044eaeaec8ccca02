/*
 * Modifier node that sizes and draws a painter. During measure, computeScaledConstraints derives
 * constraints from the painter's h() size and contentScale, and the child is measured with them.
 * The four intrinsic callbacks reuse that computation only when shouldSizeToIntrinsics() holds.
 * During draw it scales the painter's size to the draw area and aligns it. It then translates the
 * canvas, draws the painter, translates back and calls a().
 */
package app.painter;

import core.callback.c1_2;
import core.callback.l_2;
import core.callback.m0_2;
import core.callback.o0_2;
import core.callback.p0_2;
import core.callback.q_2;
import core.callback.r_2;

import d2.d0_2;
import d2.s_2;

import ui.modifier.o_2;

import animation2.z_2;

public final class PainterModifierNode extends o_2 implements d0_2, s_2 {
    public r1.c_2 painter;
    public boolean sizeToIntrinsics;
    public i1.d_2 alignment;
    public l_2 contentScale;
    public float alpha;
    public o1.k_2 colorFilter;

    /**
     * False when size equals n1.f_2.c (DefaultLayoutScope's UNSPECIFIED_SIZE) or when the b()
     * component is NaN or infinite; e.g. Float.POSITIVE_INFINITY gives false.
     */
    public static boolean hasFiniteWidth(long size) {
        if (!n1.f_2.a(size, n1.f_2.c)) {
            float width = n1.f_2.b(size);
            return !Float.isInfinite(width) && !Float.isNaN(width);
        }
        return false;
    }

    /**
     * Same check as hasFiniteWidth, applied to the e() component.
     */
    public static boolean hasFiniteHeight(long size) {
        if (!n1.f_2.a(size, n1.f_2.c)) {
            float height = n1.f_2.e(size);
            return !Float.isInfinite(height) && !Float.isNaN(height);
        }
        return false;
    }

    public final boolean shouldSizeToIntrinsics(){
        // False whenever sizeToIntrinsics is false, and also when the painter's h() equals
        // n1.f_2.c.
        return sizeToIntrinsics && (painter.h() != n1.f_2.c);
    }

    public final long computeScaledConstraints(long originalConstraints){
        boolean hasFixedWidth =
                z2.a_2.d(originalConstraints)
                && z2.a_2.c(originalConstraints);
        boolean hasFixedHeight = z2.a_2.f(originalConstraints)
                && z2.a_2.e(originalConstraints);

        // Since || binds looser than &&, a fixed height alone takes this early path even when
        // shouldSizeToIntrinsics() is true; the original h() and g() values are passed straight
        // back.
        if ((!shouldSizeToIntrinsics() && hasFixedWidth) || hasFixedHeight) {
            int maxWidth = z2.a_2.h(originalConstraints);
            int maxHeight = z2.a_2.g(originalConstraints);
            return z2.a_2.a(originalConstraints, maxWidth, 0, maxHeight, 0, 10);
        }

        long intrinsicSize = painter.h();

        int constrainedWidth;
        // Each value comes from the painter's size, rounded by mn.c_2.b, when the paired
        // finiteness check passes; otherwise it falls back to j() or i() of the constraints.
        if (hasFiniteHeight(intrinsicSize)) {
            float width = n1.f_2.e(intrinsicSize);
            constrainedWidth = mn.c_2.b(width);
        } else {
            constrainedWidth = z2.a_2.j(originalConstraints);
        }

        int constrainedHeight;
        if (hasFiniteWidth(intrinsicSize)) {
            float h = n1.f_2.b(intrinsicSize);
            constrainedHeight = mn.c_2.b(h);
        } else {
            constrainedHeight = z2.a_2.i(originalConstraints);
        }

        long scaledSize = z8.f_2.g(
                z8.f_2.J(originalConstraints, constrainedWidth),
                z8.f_2.I(originalConstraints, constrainedHeight));

        if (shouldSizeToIntrinsics()) {

            long intrinsicSize1 = z8.f_2.g(
                    !hasFiniteHeight(painter.h())
                            ? n1.f_2.e(scaledSize)
                            : n1.f_2.e(painter.h()),
                    !hasFiniteWidth(painter.h())
                            ? n1.f_2.b(scaledSize)
                            : n1.f_2.b(painter.h())
            );

            // A zero component skips contentScale and uses n1.f_2.b as the size, so the factor is
            // never computed against an empty size.
            if (n1.f_2.e(scaledSize) == 0f || n1.f_2.b(scaledSize) == 0f) {
                scaledSize = n1.f_2.b;
            } else {
                scaledSize = androidx.compose.ui.layout.a_2.m(intrinsicSize1, contentScale.b(intrinsicSize1, scaledSize));
            }
        }

        constrainedWidth = z8.f_2.J(originalConstraints, mn.c_2.b(n1.f_2.e(scaledSize)));
        constrainedHeight = z8.f_2.I(originalConstraints, mn.c_2.b(n1.f_2.b(scaledSize)));

        return z2.a_2.a(originalConstraints, constrainedWidth, 0, constrainedHeight, 0, 10);
    }

    @Override
    public final o0_2 a(p0_2 scope, m0_2 measurable, long constraints) {

        long scaledConstraints = computeScaledConstraints(constraints);
        final c1_2 placeable = measurable.e(scaledConstraints);

        int w = placeable.d;
        int h = placeable.e;
        // The placeable's d and e become the reported layout size.
        return p0_2.W(scope, w, h, new z_2(13, placeable));
    }



    @Override
    public final int g(r_2 scope, q_2 measurable, int height) {
        if (shouldSizeToIntrinsics()) {
            // The result is the larger of the child's own value and j() of the computed
            // constraints; e.g. a child at 40 against a computed 64 gives 64.
            long scaledConstraints = computeScaledConstraints(z8.f_2.c(0, height, 7));

            int intrinsicWidth = measurable.F(height);
            return Math.max(z2.a_2.j(scaledConstraints), intrinsicWidth);
        } else {
            return measurable.F(height);
        }

    }

    @Override
    public final int c(r_2 scope, q_2 measurable, int width) {
        if (shouldSizeToIntrinsics()) {
            // Same pattern as g(), but on the height side, using i() and d0().
            long scaledConstraints = computeScaledConstraints(z8.f_2.c(width, 0, 13));

            int intrinsicHeight = measurable.d0(width);
            return Math.max(z2.a_2.i(scaledConstraints), intrinsicHeight);
        } else {
            return measurable.d0(width);
        }
    }

    @Override
    public final int i(r_2 scope, q_2 measurable, int height) {
        if (shouldSizeToIntrinsics()) {
            long scaledConstraints = computeScaledConstraints(z8.f_2.c(0, height, 7));

            // Same as g(), but with the child's Z() value.
            int intrinsicWidth = measurable.Z(height);
            return Math.max(z2.a_2.j(scaledConstraints), intrinsicWidth);
        } else {
            return measurable.Z(height);
        }
    }

    @Override
    public final int h(r_2 scope, q_2 measurable, int width) {
        if (shouldSizeToIntrinsics()) {

            long scaledConstraints = computeScaledConstraints(z8.f_2.c(width, 0, 13));

            // Same as c(), but with the child's f() value.
            int intrinsicHeight = measurable.f(width);
            return Math.max(z2.a_2.i(scaledConstraints), intrinsicHeight);
        } else {
            return measurable.f(width);
        }
    }

    @Override
    public final String toString() {
        return "PainterModifier(" +
                "painter=" + painter + ", " +
                "sizeToIntrinsics=" + sizeToIntrinsics + ", " +
                "alignment=" + alignment + ", " +
                "alpha=" + alpha + ", " +
                "colorFilter=" + colorFilter +
                ")";
    }

    @Override
    public final void f(q1.e_2 scope) {
        long srcSize =  painter.h();

        d2.m0_2 sc = (d2.m0_2) scope;

        // Content Fit
        long dstContentSize = z8.f_2.g(
                hasFiniteHeight(srcSize)
                        ? n1.f_2.e(srcSize)
                        : n1.f_2.e(sc.d.d()),
                hasFiniteWidth(srcSize)
                        ? n1.f_2.b(srcSize)
                        : n1.f_2.b(sc.d.d())
        );

        long scaledSize;
        // A zero-width or zero-height draw area bypasses contentScale and draws with n1.f_2.b as
        // the size.
        if (n1.f_2.e(sc.d.d()) != 0f && n1.f_2.b(sc.d.d()) != 0f) {
            long scaleFactor = contentScale.b(dstContentSize, sc.d.d());
            scaledSize = androidx.compose.ui.layout.a_2.m(dstContentSize, scaleFactor);
        } else {
            scaledSize = n1.f_2.b;
        }

        // Align within bounds
        long dstSize = z8.f_2.e(
                mn.c_2.b(n1.f_2.e(scaledSize)),
                mn.c_2.b(n1.f_2.b(scaledSize))
        );

        long srcOffset = ((i1.g_2) alignment).a(
                dstSize,
                z8.f_2.e(
                        mn.c_2.b(n1.f_2.e(sc.d.d())),
                        mn.c_2.b(n1.f_2.b(sc.d.d()))
                ),
                sc.getLayoutDirection()
        );

        // The offset holds two ints, x in the high 32 bits and y in the low 32; e.g.
        // 0x0000000A00000014 gives tx 10 and ty 20.
        float tx = (int) (srcOffset >> 32);
        float ty = (int) (srcOffset & 0xffffffffL);

        sc.d.e.a.d(tx, ty);

        painter.g(scope, scaledSize, alpha, colorFilter);

        // Undoing the translation right after drawing leaves a() and any later drawing at the
        // untranslated origin.
        sc.d.e.a.d(-tx, -ty);

        sc.a();
    }
}
