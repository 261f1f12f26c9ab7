/*
 * Gets the activity-scoped ViewModel of the given class; ViewModelProvider reuses the instance
 * already stored for that class or creates one.
 */
package app.account.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelUtils {

    public static <T extends ViewModel> T obtainViewModel(FragmentActivity activity, Class<T> modelClass) {

        return new ViewModelProvider(activity)
                .get(modelClass);
    }
}
