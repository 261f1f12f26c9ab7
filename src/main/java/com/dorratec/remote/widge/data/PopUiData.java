/*
 * Pairs a display name and a typed value with an optional PointF position. The name and value are
 * fixed at construction, while the point may start null and be filled later through setPoint.
 */
package com.dorratec.remote.widge.data;

import android.graphics.PointF;

public class PopUiData<T> {


    protected String mName;
    protected PointF mPoint;
    protected boolean visibly;
    private T value;

    public PopUiData(String name, T value) {
        // Leaves the point null until setPoint is called.
        this(name, null, value);
    }

    public PopUiData(String name, PointF point, T value) {
        mName = name;
        mPoint = point;
        this.value = value;
    }

    public String getName() {
        return mName;
    }

    public PointF getPoint() {
        return mPoint;
    }

    public T getValue() {
        return value;
    }

    public void setPoint(PointF point) {
        mPoint = point;
    }


    @Override
    public String toString() {
        return "PopData{" +
                "mName='" + mName + '\'' +
                ", mPoint=" + mPoint +
                ", value=" + value +
                '}';
    }
}
