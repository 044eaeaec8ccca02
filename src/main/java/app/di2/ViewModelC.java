package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import analytics.AnalyticsTracker;

import androidx.work.WorkManager;

import android.content.Context;

import app.coach.CoachManagerBox;
import app.core2.NetworkChecker;
import app.coroutines.FastingHistoryQuery;
import app.coroutines.GetLatestFastingSession;
import app.fasting.usecase.FastingFlowProvider;
import app.fasting.usecase.NextFastingDateCalculator;
import app.fasting.usecase.NextFastingTimeCalculator;
import app.fasting.usecase.PropertyTreatDaysInteractor;
import app.fasting.usecase.DeleteFastingInteractors;
import app.flow.FastingPlansChecker;
import app.mapper.LiquidMapper;
import app.prefs2.CaloriesPreferences;
import app.recipe.CacheService;
import app.state4.EventLogger;
import app.tracking.EventTracker;

import coach.InAppCoachManager;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import insightsdomain.HasNewTriggerBlocksFlowInteractor;

import tech.torravel.fastingapp.services.fasting.QuasaBexViewModel;
import tech.torravel.fastingapp.ui.auth.ObEmailViewModel;
import tech.torravel.fastingapp.ui.base.app_update.AppUpdateViewModel;
import tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsViewModel;
import tech.torravel.fastingapp.ui.fasting.history.FastingHistoryViewModel;
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel;
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel;
import tech.torravel.fastingapp.ui.profile.legal.LegalViewModel;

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

    public final dagger.internal.Provider appUpdateViewModelProvider;

    public final dagger.internal.Provider fastingPlanDetailsViewModelProvider;

    public final dagger.internal.Provider insightTriggerViewModelProvider;

    public final dagger.internal.Provider legalViewModelProvider;

    public final dagger.internal.Provider quasaBexViewModelProvider;

    public ViewModelC(AppComponent2 appComponent2, SavedStateHandle savedStateHandle) {
        this.appModule = appComponent2;
        this.savedStateHandle = savedStateHandle;
        this.fastingHistoryViewModelProvider = new SwitchingProvider(this, 0);
        this.obEmailViewModelProvider = new SwitchingProvider(this, 1);
        this.onboardingViewModelProvider = new SwitchingProvider(this, 2);
        this.appUpdateViewModelProvider = new SwitchingProvider(this, 3);
        this.fastingPlanDetailsViewModelProvider = new SwitchingProvider(this, 4);
        this.insightTriggerViewModelProvider = new SwitchingProvider(this, 5);
        this.legalViewModelProvider = new SwitchingProvider(this, 6);
        this.quasaBexViewModelProvider = new SwitchingProvider(this, 7);
    }

    // The application context, as the view models' connectivity checker takes it.
    public final NetworkChecker networkChecker() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule.getAppContext());
        Preconditions.checkNotNullFromProvides(context);
        return new NetworkChecker(context);
    }

    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(8)
                .put("tech.torravel.fastingapp.ui.base.app_update.AppUpdateViewModel", this.appUpdateViewModelProvider)
                .put("tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsViewModel", this.fastingPlanDetailsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.fasting.history.FastingHistoryViewModel", this.fastingHistoryViewModelProvider)
                .put("tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel", this.insightTriggerViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.legal.LegalViewModel", this.legalViewModelProvider)
                .put("tech.torravel.fastingapp.ui.auth.ObEmailViewModel", this.obEmailViewModelProvider)
                .put("tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel", this.onboardingViewModelProvider)
                .put("tech.torravel.fastingapp.services.fasting.QuasaBexViewModel", this.quasaBexViewModelProvider)
                .build());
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
            if (i == 3) {
                return new AppUpdateViewModel(new EventTracker(), this.component.networkChecker(), (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 4) {
                return new FastingPlanDetailsViewModel(this.component.appModule.createInsertFastingSession(), AppComponent2.createPlanStore(this.component.appModule), new FastingFlowProvider((CaloriesPreferences) this.component.appModule.getAppPreferences().get()));
            }
            if (i == 5) {
                return new InsightTriggerViewModel((WorkManager) this.component.appModule.workManagerProvider.get(), new HasNewTriggerBlocksFlowInteractor((CacheService) this.component.appModule.getProvider30().get()));
            }
            if (i == 6) {
                return new LegalViewModel(this.component.savedStateHandle, (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get(), this.component.networkChecker(), new EventLogger());
            }
            if (i == 7) {
                CaloriesPreferences prefsManager = (CaloriesPreferences) this.component.appModule.getAppPreferences().get();
                FastingPlansChecker repository = (FastingPlansChecker) this.component.appModule.getRepository().get();
                return new QuasaBexViewModel(new NextFastingTimeCalculator(new NextFastingDateCalculator(new PropertyTreatDaysInteractor(prefsManager), new GetLatestFastingSession(repository, new LiquidMapper(1)))), new CoachManagerBox(new InAppCoachManager()), this.component.networkChecker(), (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            throw new AssertionError(i);
        }
    }
}
