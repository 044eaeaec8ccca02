/*
 * Wires a Compose screen fragment into Hilt by hand. FragmentComponentManager wraps the context
 * and the inflater, dependencies are taken from the generated component once on the first attach,
 * and the back callback is registered for each view lifecycle. analyticsTracker is lateinit and
 * only set in onAttach, so reading it before attach throws.
 */
package recipesettings

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.core2.ScreenshotHelper
import app.di2.FeatureComponent
import app.ui.compose2.ScreenFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the ingredient settings' fragments (IngredientsGroupsConfigurationsFragment and
 * IngredientsConfigurationsFragment), written from their calls as the tree's other Hilt bases over ScreenFragment
 * are (app.diet.ui.InjectedFragment): wraps the context, injects the analytics tracker, draws [ScreenContent], and
 * hands the back dispatcher's presses to onBackPressed (BaseFragmentWithState's) first, as MainActivity hands its own.
 */
abstract class BaseConfigurationsFragment : ScreenFragment(), GeneratedComponentManager<Any> {

    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Cached so that every getContext call after attach returns the same wrapper.
     */
    private var componentContext: Context? = null

    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Keeps a re-attached fragment from injecting again.
     */
    private var injected = false

    @Composable
    abstract fun ScreenContent()

    @Composable
    override fun renderContent() {
        ScreenContent()
    }

    override fun getContext(): Context? {
        // Without a host context there is nothing to wrap.
        if (super.getContext() == null) return null
        if (componentContext == null) componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        return componentContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            // The generated component is cast to FeatureComponent, and both fields are read from
            // its appModule.
            val appModule = (generatedComponent() as FeatureComponent).appModule
            screenshotsMaker = appModule.screenshotHelperProvider.get() as ScreenshotHelper
            analyticsTracker = appModule.createPlanStorage()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone lets views inflated by this fragment see the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // When onBackPressed returns false, the callback disables itself and re-dispatches, so
            // the next callback or the activity's default handles the press.
            if (!onBackPressed()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one so that this fragment's view models can be injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
