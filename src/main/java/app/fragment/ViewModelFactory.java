package app.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Ignores modelClass; every call returns a new RetainedStateViewModel built with true.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        return new RetainedStateViewModel(true);
    }
}
