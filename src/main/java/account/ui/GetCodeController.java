/*
 * Declares a controller that is bound to an Android View and reports a GetCodeStatus.
 */
package account.ui;

import android.view.View;

import com.dorratec.accountcore.data.GetCodeStatus;

public interface GetCodeController {

    void bindView(View view);

    GetCodeStatus getCodeStatus();

}
