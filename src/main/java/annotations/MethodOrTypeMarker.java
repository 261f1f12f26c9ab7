/*
 * Documented marker with no elements, for methods and types, kept in the class file but not
 * visible through runtime reflection.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface MethodOrTypeMarker {
}
