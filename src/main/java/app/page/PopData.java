/*
 * Pairs a name and a typed value with an optional screen point, which can be given at construction
 * or set later through setPoint.
 */
package app.page;

import android.graphics.PointF;

public class PopData<T> {
    public String name;
    public PointF point;
    public T value;
    /**
     * Neither constructor sets flag and it has no accessor, so it starts false and changes only
     * through direct field access.
     */
    public boolean flag;

    public PopData(String name, T value) {
        // Passes a null point, which setPoint can fill in afterwards.
        this(name, null, value);
    }

    public PopData(String name, PointF point, T value) {
        this.name = name;
        this.point = point;
        this.value = value;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public PointF getPoint() {
        return point;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        // flag is left out of the text.
        return "PopData{" +
                "mName='" + name + '\'' +
                ", mPoint=" + point +
                ", value=" + value +
                '}';
    }
}
