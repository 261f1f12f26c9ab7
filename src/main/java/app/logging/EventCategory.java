/*
 * Holds the string names of logging event categories as constants. SOURCE retention means the
 * annotation itself is dropped after compilation.
 */
package app.logging;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventCategory {
    String OTHER = "other";
    String ACTIVITY_LIFECYCLE = "activity_lifecycle";
    String FRAGMENT_LIFECYCLE = "fragment_lifecycle";
    String CLICK = "click";
    String LONG_CLICK = "long_click";
    String TOUCH = "touch";
    String SCROLL = "scroll";
}
