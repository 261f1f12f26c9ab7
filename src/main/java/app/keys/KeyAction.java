/*
 * Integer codes for a key action, from NONE at 0 to RELEASE at 4.
 */
package app.keys;

/**
 * 按键动作
 */
public interface KeyAction {
    int NONE = 0;
    int PRESS = 1;
    int LONG_PRESS = 2;
    int DOUBLE_CLICK = 3;
    //按键释放
    int RELEASE = 4;
}
