/*
 * Declares a final subclass of b_2 that adds no members.
 */
package app.compat;

import za.b_2;

public final class CompatAlias extends b_2 {}
