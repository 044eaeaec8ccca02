/*
 * Set of two yo.c_2 names, kotlin.internal.NoInfer and kotlin.internal.Exact, built by d1_2.d.
 */
package app.render;

import java.util.Set;

import kotlin.collections.d1_2;

public abstract class ExcludedAnnotations {
    public static final Set EXCLUDED_ANNOTATIONS = d1_2.d(new yo.c_2[]{new yo.c_2("kotlin.internal.NoInfer"), new yo.c_2("kotlin.internal.Exact")});
}
