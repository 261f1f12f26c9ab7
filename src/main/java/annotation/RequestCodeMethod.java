/*
 * Source-only method annotation that records a permission request code; it is not kept in the
 * compiled class.
 */
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that makes a permission request, with its request code. */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface RequestCodeMethod {
    int value();
}
