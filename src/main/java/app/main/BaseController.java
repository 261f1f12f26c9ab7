/*
 * Activity base whose constructors both pass 0 to BaseActivity and ignore their argument.
 */
package app.main;

import app.base.BaseActivity;

public class BaseController extends BaseActivity {
    public BaseController() {
        super(0);
    }

    public BaseController(int i) {
        super(0);
    }
}
