/*
 * Factory that ignores the requested class and always builds a new RetainedStateViewModel(true).
 */
package app.fragment;

import androidx.lifecycle.w1_2;
import androidx.lifecycle.z1_2;

public final class ViewModelFactory implements z1_2 {
    @Override
    public final w1_2 a(Class modelClass) {
        return new RetainedStateViewModel(true);
    }
}
