/*
 * Annotation with one required String value, kept at runtime so reflection can read it.
 */
package widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
    String value();
}
