/*
 * Marker with no elements, kept at runtime, for fields, parameters and local variables, and itself
 * marked with a FINAL modifier restriction; uses on local variables never reach the class file.
 */
package annotations;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ModifierRestriction(modifier = Modifier.FINAL)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
public @interface FinalParamMarker {
}
