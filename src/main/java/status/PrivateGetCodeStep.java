/*
 * Implemented per code step, pairing its status with the navigation done from a given view after
 * the code is accepted.
 */
package status;

import android.view.View;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;

/**
 * One code step of the account security screens: which step it is, and where it goes once the
 * code is accepted.
 */
public interface PrivateGetCodeStep {
    PrivateGetCodeStatus getStatus();

    void navigateNext(View view);
}
