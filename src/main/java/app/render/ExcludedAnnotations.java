package app.render;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Holds two annotation names, built once when the class loads.
 */
public abstract class ExcludedAnnotations {
    public static final Set EXCLUDED_ANNOTATIONS = SetsKt.setOf(new yo.c_2[]{new yo.c_2("kotlin.internal.NoInfer"), new yo.c_2("kotlin.internal.Exact")});
}
