/*
 * Interface whose only method, h, returns a Set.
 */
package qq;

import java.util.Set;

public interface l_2 {
    Set h();
}
