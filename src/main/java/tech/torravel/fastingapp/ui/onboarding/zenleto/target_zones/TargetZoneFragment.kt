/*
 * Lets the user toggle body target zones on a figure whose views come from a gender-specific
 * provider. The provider result is cast to BodyZoneHolder, inflated into the container, and its
 * root added before any zone view is looked up. A lifecycle-bound collector marks each zone's
 * views selected from the sign-up state, while click listeners only write the toggled zone set
 * back, so the state decides what appears selected.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.target_zones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import gender.GenderProviders
import gender.TargetZoneViews
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import targetzones.TargetZone
import targetzone.ZoneSelectorFragment
import app.binding.FragmentTargetZoneBinding
import app.bodyparts.BodyZoneHolder

class TargetZoneFragment : ZoneSelectorFragment<FragmentTargetZoneBinding>() {
    @Inject
    lateinit var zoneAdapter: GenderProviders

    override fun getAnalyticsProperties(): Map<String, Any?> =
        mapOf("type" to signUpViewModel.getState().targetZones?.map { it.key })

    /**
     * Picks the zone views by the gender in state at first access; the lazy instance outlives the
     * view, so a later gender change is ignored and each new view overwrites its binding.
     */
    private val zoneViewsFactory: TargetZoneViews by lazy { zoneAdapter.provide(signUpViewModel.getState().isMale()) }

    // Inflates the binding through its static inflate method
    override fun createBinding(parent: ViewGroup?): FragmentTargetZoneBinding {
        val inflater = layoutInflater
        return if (parent == null) {
            FragmentTargetZoneBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentTargetZoneBinding
        } else {
            FragmentTargetZoneBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false) as FragmentTargetZoneBinding
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflates the zone views into the container and attaches their root
        val zoneViews = zoneViewsFactory as BodyZoneHolder
        // The cast throws if the provider returns another TargetZoneViews type. The binding must
        // be set before any getZoneViews call below.
        zoneViews.binding = zoneViews.inflateBinding(binding.container)
        // The root is added by hand because inflateBinding receives the container only as a
        // parent.
        binding.container.addView(zoneViews.binding.root)

        val stateFlow = signUpViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Every zone is repainted on each emission; a null zone set leaves all views
            // unselected.
            stateFlow.collect { state ->
                TargetZone.values().forEach { zone ->
                    zoneViewsFactory.getZoneViews(zone).forEach { it.isSelected = state.targetZones?.contains(zone) == true }
                }
            }
        }

        // Each view of a zone gets the same listener, so tapping any part of a zone toggles the
        // whole zone.
        TargetZone.values().forEach { zone ->
            zoneViewsFactory.getZoneViews(zone).forEach { it.setOnClickListener { onZoneSelected(zone) } }
        }
    }

    private fun onZoneSelected(zone: TargetZone) {
        val state = signUpViewModel.getState()
        val zones = state.targetZones.orEmpty()
        // Same toggle as for tags: a present zone is removed, an absent one appended.
        signUpViewModel.setState(state.copy(targetZones = if (zone in zones) zones - zone else zones + zone))
    }
}
