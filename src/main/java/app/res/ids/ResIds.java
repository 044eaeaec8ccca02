/*
 * Holds a one-element public array of resource ids.
 */
package app.res.ids;

public abstract class ResIds {

    /**
     * Resource ids.
     */
    public static final int[] resourceIds = {2130969514};
}
