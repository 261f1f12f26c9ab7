package com.dorratec.account.me.account.widget;

/**
 * Receives the whole field text after each edit.
 */
public interface OnTextChangedListener {
    void changed(String text);
}
