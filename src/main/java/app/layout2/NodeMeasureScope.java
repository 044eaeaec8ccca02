/*
 * An empty sub-interface of i1.n_2 that adds no members of its own.
 */
package app.layout2;

public interface NodeMeasureScope extends i1.n_2 {
}
