/*
 * Contract for objects that expose a numeric id that can be read and replaced.
 */
package app.command;

public interface Identifiable<T extends Number> {

    T getId();

    void setId(T value);

}
