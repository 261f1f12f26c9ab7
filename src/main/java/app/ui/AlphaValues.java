/*
 * Alpha levels for views: fully opaque, or dimmed to 0.3.
 */
package app.ui;

public interface AlphaValues {
    //默认
    float OPAQUE = 1f;
    float DIMMED = 0.3f;
}
