/*
 * Marker interface adding no members to d2.s_2.
 */
package app.painter;

import d2.s_2;

public interface PainterDrawScope extends s_2 {
}
