/*
 * Callback that receives a single String text value.
 */
package com.dorratec.accountcoreui.widget;

public interface OnTextChangedListener {
    void onTextChanged(String text);
}
