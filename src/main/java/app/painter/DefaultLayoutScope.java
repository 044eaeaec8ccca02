/*
 * Fixed LayoutScope returning constant values: density c_2(1f, 1f), size n1.f_2.c and
 * left-to-right direction, shared through the DEFAULT singleton that ModifierScope starts with.
 */
package app.painter;

import density.m_2;

public final class DefaultLayoutScope implements LayoutScope {

    public static final DefaultLayoutScope DEFAULT = new DefaultLayoutScope();
    public static final long UNSPECIFIED_SIZE = n1.f_2.c;
    public static final m_2 DEFAULT_LAYOUT_DIRECTION = m_2.Ltr;
    public static final z2.c_2 DEFAULT_DENSITY = new z2.c_2(1f, 1f);

    @Override
    public final z2.b_2 getDensity() {
        return DEFAULT_DENSITY;
    }

    @Override
    public final long getSize() {
        return UNSPECIFIED_SIZE;
    }

    @Override
    public final m_2 getLayoutDirection() {
        return DEFAULT_LAYOUT_DIRECTION;
    }
}
