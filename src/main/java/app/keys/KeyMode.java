/*
 * Three integer codes, 0 to 2, for the key working mode.
 */
package app.keys;

/**
 * <b>描述</b>： 按键工作模式
 */
public interface KeyMode {
    int MODE_A = 0;
    int MODE_B = 1;
    int MODE_C = 2;
}
