package app.account.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelUtils {

    /**
     * Scoped to the activity, so its fragments share one instance per class.
     */
    public static ViewModel obtainViewModel(FragmentActivity activity, Class modelClass) {

        return new ViewModelProvider(activity)
                .get(modelClass);
    }
}
