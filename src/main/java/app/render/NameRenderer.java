/*
 * Produces the name text for a classifier, given the calling ClassifierRenderer.
 */
package app.render;

public interface NameRenderer {
    String renderName(ao.j_2 classifier, ClassifierRenderer renderer);
}
