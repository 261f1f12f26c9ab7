/*
 * Holds the integer ids of data binding variables as static constants, looked up by value when a
 * layout's variable is set or a change is notified.
 */
package com.dorratec.remote;

/**
 * Ids of the binding variables of every layout of the app: one table for all modules. The other names
 * the code imports it under (account.BR, binding.BR, generated.BR, ...) extend it.
 */
public class BR {
    /**
     * 0 is the id the data binding library reserves for all properties at once.
     */
    public static final int _all = 0;
    /**
     * As compile-time constants these values are copied into every class that uses them, so
     * changing one requires those classes to be rebuilt.
     */
    public static final int click = 5;
    public static final int clickProxy = 6;
    public static final int darkMode = 7;
    public static final int emptyImage = 9;
    public static final int errorImage = 10;
    public static final int head = 11;
    public static final int index = 12;
    public static final int info = 13;
    public static final int isBlack = 14;
    public static final int isBlackBg = 15;
    public static final int model = 18;
    public static final int viewModel = 23;
    public static final int agreeEnabled = 24;
    public static final int bottomDrawable = 25;
    public static final int callback = 26;
    public static final int clickHandler = 27;
    public static final int clickable = 28;
    public static final int dark = 29;
    public static final int enabled = 30;
    public static final int lightTheme = 31;
    public static final int listener = 32;
    public static final int presenter = 33;
    public static final int topDrawable = 34;
    public static final int visible = 35;

    /**
     * Protected so the other BR names can extend it.
     */
    protected BR() {
    }
}
