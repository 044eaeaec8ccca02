package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.coroutines.FastingHistoryQuery;
import app.fasting.usecase.DeleteFastingInteractors;
import app.flow.FastingPlansChecker;
import app.mapper.LiquidMapper;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import tech.torravel.fastingapp.ui.auth.ObEmailViewModel;
import tech.torravel.fastingapp.ui.fasting.history.FastingHistoryViewModel;
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel;

/**
 * The view-model component: maps each Hilt view model's class name to the provider that creates
 * it.
 */
public final class ViewModelC implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

    public final AppComponent2 appModule;

    public final SavedStateHandle savedStateHandle;

    public final dagger.internal.Provider fastingHistoryViewModelProvider;

    public final dagger.internal.Provider obEmailViewModelProvider;

    public final dagger.internal.Provider onboardingViewModelProvider;

    public ViewModelC(AppComponent2 appComponent2, SavedStateHandle savedStateHandle) {
        this.appModule = appComponent2;
        this.savedStateHandle = savedStateHandle;
        this.fastingHistoryViewModelProvider = new SwitchingProvider(this, 0);
        this.obEmailViewModelProvider = new SwitchingProvider(this, 1);
        this.onboardingViewModelProvider = new SwitchingProvider(this, 2);
    }

    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>of("tech.torravel.fastingapp.ui.fasting.history.FastingHistoryViewModel", this.fastingHistoryViewModelProvider, "tech.torravel.fastingapp.ui.auth.ObEmailViewModel", this.obEmailViewModelProvider, "tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel", this.onboardingViewModelProvider));
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    public static final class SwitchingProvider implements dagger.internal.Provider {

        public final ViewModelC component;

        public final int id;

        public SwitchingProvider(ViewModelC component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final Object get() {
            int i = this.id;
            if (i == 0) {
                FastingPlansChecker repository = (FastingPlansChecker) this.component.appModule.getRepository().get();
                return new FastingHistoryViewModel(new FastingHistoryQuery(repository, new LiquidMapper(1)), new DeleteFastingInteractors(repository));
            }
            if (i == 1) {
                return new ObEmailViewModel();
            }
            if (i == 2) {
                return new OnboardingViewModel(this.component.savedStateHandle);
            }
            throw new AssertionError(i);
        }
    }
}
