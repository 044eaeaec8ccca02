/*
 * Settings contract for rendering: setters for the synthesized filter, name renderer, format,
 * excluded annotations and rendered types; queries for overrides, verbosity and exclusions; and
 * argument-less calls whose effects are left to implementations.
 */
package app.render;

import java.util.LinkedHashSet;
import java.util.Set;

public interface RendererOptions {

    void reset();

    void finish();

    void clear();

    void setSynthesizedFilter(SynthesizedFilterMode mode);

    void setNameRenderer(NameRenderer nameRenderer);

    void setRenderFormat(RenderFormat renderFormat);

    void setExcludedAnnotations(Set excludedAnnotations);

    void enableDebugInfo();

    void showModifiers();

    boolean isOverrideRendered();

    Set getExcludedAnnotations();

    boolean isVerbose();

    void setRenderedTypes(LinkedHashSet renderedTypes);

    void normalize();

    void renderDefaults();
}
