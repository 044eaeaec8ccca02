/*
 * Holds two constant arrays of attribute ids, two and seven entries long, and their order fixes
 * each id's index.
 */
package attributes;

public abstract class StyleableAttrs {
    public static final int[] twoAttrIds = new int[]{
            2130969319, 2130969864
    };
    public static final int[] sevenAttrIds = new int[]{
            16842931, 2130969333, 2130969334, 2130969335, 2130969384, 2130969394, 2130969395
    };

}
