/*
 * A Hilt-style base for the onboarding activities, where classId picks which concrete activity is
 * being injected. The constructor registers an injector to run once a context is available.
 * getComponentManager creates one ActivityComponentManager lazily under a double-checked lock, and
 * generatedComponent reads its component from it. injectIfNeeded casts that component and copies
 * providers into fields of the concrete activity, only on its first call. The default view-model
 * factory wraps the superclass factory through DefaultViewModelFactories.
 */
package app.onboarding.ui2;

import android.app.Activity;
import androidx.lifecycle.ViewModelProvider;
import app.di2.AppComponent;
import app.di2.AppComponent2;
import app.hooks.ActivityInjector;
import app.onboarding.flow.OnboardingComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import onboarding.BaseOnboardingActivity;
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity;
import tech.torravel.fastingapp.ui.onboarding.plans_b.PlanBOnboardingActivity;
import tech.torravel.fastingapp.ui.onboarding.recipes.RecipeOnboardingActivity;
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class OnboardingBaseActivity extends BaseOnboardingActivity implements GeneratedComponentManager<Object> {
	/**
	 * Only the constructor and injectIfNeeded act on this value; the other methods behave the same
	 * in every branch.
	 */
	public final int classId;
	/**
	 * A private monitor that serializes creation of the component manager.
	 */
	public final Object lock;
	/**
	 * Set before any fields are assigned, so each later call of injectIfNeeded returns without
	 * work.
	 */
	public boolean injected;
	/**
	 * Volatile so that a manager created inside the lock is seen fully built by threads that read
	 * it without locking.
	 */
	public volatile ActivityComponentManager componentManager;

	public OnboardingBaseActivity(int classId) {
		super();
		this.classId = classId;
		this.lock = new Object();
		this.injected = false;
		// classId 1 registers ActivityInjector with code 5, and every other value uses code 4.
		if (classId != 1) {
			this.addOnContextAvailableListener(new ActivityInjector(this, 4));
			return;
		}
		this.addOnContextAvailableListener(new ActivityInjector(this, 5));
	}

	public final ActivityComponentManager getComponentManager() {
		switch (classId) {
			case 0:
				// The first check skips the lock once the manager exists; the second, inside the
				// lock, stops two threads from both creating one.
				if (componentManager == null) {
					synchronized (lock) {
						if (componentManager == null) {

							switch (classId) {
								case 0:
									componentManager = new ActivityComponentManager((Activity) this);
									break;
								default:
									componentManager = new ActivityComponentManager((Activity) this);
									break;
							}
						}
					}
				}
				return componentManager;
			default:
				if (componentManager == null) {
					synchronized (lock) {
						if (componentManager == null) {

							switch (classId) {
								case 0:
									componentManager = new ActivityComponentManager((Activity) this);
									break;
								default:
									componentManager = new ActivityComponentManager((Activity) this);
									break;
							}
						}
					}
				}
				return componentManager;
		}
	}

	/**
	 * classId 0 requires this to be a PlanOnboardingActivity, 2 a PlanBOnboardingActivity, and any
	 * other value an OnboardingActivity. A mismatch throws ClassCastException.
	 */
	public final void injectIfNeeded() {
		switch (classId) {
			case 0:
				if (!injected) {
					injected = true;
					// The component is cast to PlanOnboardingActivityInjector and then to
					// AppComponent, so it must implement both.
					PlanOnboardingActivityInjector generatedComponent = (PlanOnboardingActivityInjector) this.generatedComponent();
					Object activity = this;
					AppComponent appComponent = (AppComponent) generatedComponent;
					((PlanOnboardingActivity) activity).debugMenuInitializer = appComponent.debugMenuDialogProvider.get();
					((PlanOnboardingActivity) activity).sessionTracker = appComponent.appUpdateLauncherProvider.get();
					((PlanOnboardingActivity) activity).analyticsTracker = appComponent.appModule.createPlanStorage();
				}
				return;
			case 2:
				// The plan onboarding B: injected as the plan onboarding A is.
				if (!injected) {
					injected = true;
					AppComponent appComponent = (AppComponent) (PlanOnboardingActivityInjector) this.generatedComponent();
					// The cast throws ClassCastException if this activity is not a
					// PlanBOnboardingActivity.
					PlanBOnboardingActivity activity = (PlanBOnboardingActivity) this;
					activity.debugMenuInitializer = appComponent.debugMenuDialogProvider.get();
					activity.sessionTracker = appComponent.appUpdateLauncherProvider.get();
					activity.analyticsTracker = appComponent.appModule.createPlanStorage();
				}
				return;
			case 3:
				// The recipe onboarding: injected as the plan onboardings are.
				if (!injected) {
					injected = true;
					AppComponent appComponent = (AppComponent) (PlanOnboardingActivityInjector) this.generatedComponent();
					// The cast throws ClassCastException unless this is a
					// RecipeOnboardingActivity.
					RecipeOnboardingActivity activity = (RecipeOnboardingActivity) this;
					activity.debugMenuInitializer = appComponent.debugMenuDialogProvider.get();
					activity.sessionTracker = appComponent.appUpdateLauncherProvider.get();
					activity.analyticsTracker = appComponent.appModule.createPlanStorage();
				}
				return;
			default:
				if (!injected) {
					injected = true;
					// Covers classId 1 and every value other than 0, 2 and 3. The component must
					// be both OnboardingComponent and AppComponent.
					OnboardingComponent onboardingComponent = (OnboardingComponent) this.generatedComponent();
					Object activity = this;
					AppComponent appComponent = (AppComponent) onboardingComponent;
					((OnboardingActivity) activity).debugMenuInitializer = appComponent.debugMenuDialogProvider.get();
					((OnboardingActivity) activity).sessionTracker = appComponent.appUpdateLauncherProvider.get();
					// The app module supplies both the plan storage and the permissions manager;
					// only this branch sets the permissions manager.
					AppComponent2 appModule = appComponent.appModule;
					((OnboardingActivity) activity).analyticsTracker = appModule.createPlanStorage();
					((OnboardingActivity) activity).permissionsManager = appModule.permissionsManagerProvider.get();
				}
				return;
		}
	}

	@Override
	public final Object generatedComponent() {
		switch (classId) {
			case 0:
				return this.getComponentManager().generatedComponent();
			default:
				return this.getComponentManager().generatedComponent();
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		switch (classId) {
			case 0:
				// Passes the superclass's factory to DefaultViewModelFactories, which returns the
				// activity's factory.
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
			default:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
		}
	}
}
