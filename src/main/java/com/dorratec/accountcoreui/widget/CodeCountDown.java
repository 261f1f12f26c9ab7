/*
 * Runs a once-per-second countdown on a code button. start disables the button and posts this
 * Runnable. Each run reads the remaining seconds from the button's tag, decrements it and reposts
 * itself until it reaches zero, then re-enables the button.
 */
package com.dorratec.accountcoreui.widget;

import android.widget.Button;

import com.dorratec.accountcore.R;

public class CodeCountDown implements Runnable {

    private final int count;
    private final Button button;

    public CodeCountDown(Button btCode, int count) {
        this.button = btCode;
        this.count = count;
    }

    public void start() {
        stop();
        // The tag holds count + 1 because the first run, posted at once, subtracts one before
        // showing. For example, count 60 stores 61, and run shows "60 s" again and then waits a
        // second.
        this.button.setTag(this.count + 1);
        this.button.setEnabled(false);
        this.button.setText(this.count + " s");
        this.button.post(this);
    }

    public void stop() {
        this.button.setEnabled(true);
        this.button.setText(this.button.getContext().getString(R.string.me_get_code));
        this.button.removeCallbacks(this);
    }

    @Override
    public void run() {
        int second = (int) this.button.getTag() - 1;
        if (second > 0) {
            this.button.setTag(second);
            this.button.setEnabled(false);
            this.button.setText(second + " s");
            this.button.postDelayed(this, 1000);
        } else {
            this.button.setEnabled(true);
            this.button.setText(this.button.getContext().getString(R.string.me_get_code));
        }
    }
}
