/*
 * Annotation without members, kept at runtime so reflection can read it.
 */
package qq;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface z0_2 {
}
