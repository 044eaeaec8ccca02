/*
 * Supplies density, a size held in a long, and layout direction.
 */
package app.painter;

import density.m_2;

public interface LayoutScope {
    z2.b_2 getDensity();

    long getSize();

    m_2 getLayoutDirection();
}
