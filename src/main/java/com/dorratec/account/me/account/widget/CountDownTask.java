/*
 * Runs a one-second countdown on a code button. start disables the button and shows 'N s', then
 * run, posted on the button's own queue, decrements a counter stored in the button's tag until it
 * reaches zero and re-enables it. stop cancels any pending tick and restores the label.
 */
package com.dorratec.account.me.account.widget;

import android.widget.Button;

import com.dorratec.account.R;

public class CountDownTask implements Runnable {

    private Button mBtCode;
    private final int mCount;


    public CountDownTask(Button button, int count) {
        this.mBtCode = button;
        this.mCount = count;
    }

    public void start(){
        // Calling stop first removes a tick left from an earlier start, so two chains never run on
        // one button.
        stop();
        // The tag is one above mCount because the first run, posted with no delay, decrements
        // before it displays; with count 60 the tag is 61, the first tick shows 60 s and each
        // later tick follows 1000 ms after.
        mBtCode.setTag(mCount + 1);
        mBtCode.setEnabled(false);
        mBtCode.setText(mCount + " s");
        mBtCode.post(this);
    }

    public void stop(){
        mBtCode.setEnabled(true);
        mBtCode.setText(R.string.me_get_code);
        mBtCode.removeCallbacks(this);
    }

    @Override
    public void run() {
        int count = (int)(mBtCode.getTag()) - 1;
        // Zero or below ends the chain: no further post, and the button is usable again.
        if(count <= 0){
            mBtCode.setEnabled(true);
            mBtCode.setText(R.string.me_get_code);
        }else{
            mBtCode.setTag(count);
            mBtCode.setEnabled(false);
            mBtCode.setText(count + " s");
            mBtCode.postDelayed(this, 1000);
        }
    }
}
