/*
 * Gives the app's activities one superclass that passes its layout id straight to
 * AppCompatActivity's layout constructor.
 */
package app.base;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities; a non-zero layout is set as the content view.
 */
public class BaseActivity extends AppCompatActivity {
    public BaseActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }
}
