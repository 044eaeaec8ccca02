/*
 * Packs many zero-argument actions into one class: kind selects which method or inline block
 * dispatch runs on the bound receiver held by the superclass. The companion maps each kind to the
 * owner class, method name and JVM descriptor passed to BoundFunctionReference, so the reference
 * describes itself as that method. The actions include re-evaluating a back dispatcher's
 * callbacks, toggling a refreshing flag and spawning one confetti particle. Others close dialogs
 * while tracking analytics, launch view-model work and open screens. invoke only forwards to
 * dispatch, so an instance can be passed wherever a () -> Unit is expected.
 */
package app.ui2

import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.drawable.Drawable
import app.notifications.dialog.RemindersPermissionDialog
import app.ui.dashboard.DashboardViewModel
import app.ui.debug_mode.DebugMenuViewModel
import app.ui.debug_mode.EditRemoteConfigActivity
import app.ui.widgets.bottom_sheet_dialog.ComposeBigWarningDialog
import app.ui.widgets.bottom_sheet_dialog.ComposeWarningDialog
import base.BaseActivity
import app.layout.ParticleSystem
import dataflow.ConfigData
import dataflow.FlowTransform
import app.debugmenu2.ActiveDayController
import app.debugmenu2.SettingsStore
import debugmenu.ReloadUserActivityBlock
import debugmenu.ResetUserActivityBlock
import debugpanel.ClearAgreementBlock
import app.debugmenu3.DebugSettingsStore
import app.debugmenu3.LegalDebugItem
import app.debugmenu3.DataSyncActions
import flowmap.MappedFlow
import flowutil.FlowUtils
import launcher.SettingsLauncher
import launching.CoroutineLaunchers
import particlemodel.DrawableShape
import particlemodel.Vector
import particles.Particle
import reference.BoundFunctionReference
import app.remoteconfig.RemoteConfigViewModel
import remoteconfig.SaveConfigBlock
import tour.ProductTourStep
import tourcollect.ProductTourCollector
import tourselect.StepSelector
import app.util.sparse.ViewStringUtils
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.cos
import kotlin.math.sin

/**
 * Bound function reference whose invoked target is selected by [kind].
 */
class ReferenceAction : BoundFunctionReference, Function0<Unit> {

    /**
     * Fixed at construction, it picks both the metadata given to the superclass and the branch
     * that dispatch runs.
     */
    val kind: Int

    /**
     * The owner class, name and descriptor are looked up in the companion for this kind before
     * kind itself is stored.
     */
    constructor(kind: Int, receiver: Any?) : super(0, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    /**
     * A ParticleSystem receiver always gives kind 5, described as addConfetti; kind 5 has no entry
     * of its own in the companion tables.
     */
    constructor(system: ParticleSystem) : super(0, system, ParticleSystem::class.java, "addConfetti", "addConfetti()V", 0) {
        kind = 5
    }

    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        when (kind) {
            // Kinds 0 and 1 behave the same way: both recompute whether any back callback is
            // enabled.
            0 -> (boundReceiver as OnBackPressedDispatcher).updateEnabledCallbacks()
            1 -> (boundReceiver as OnBackPressedDispatcher).updateEnabledCallbacks()
            // Kind 2 sets the refreshing flag, while kinds 3 and 4 both clear it.
            2 -> (boundReceiver as ConfigData).refreshing.value = true
            3 -> (boundReceiver as ConfigData).refreshing.value = false
            4 -> (boundReceiver as ConfigData).refreshing.value = false
            5 -> {
                // Builds one particle from the system's settings and appends it to the system's
                // particle list.
                val system = boundReceiver as ParticleSystem
                val particles = system.particles
                val location = system.location
                val maxX = location.maxX
                val locationRandom = location.random

                // Random start point inside the location bounds, or the minimum when no maximum is set
                val x: Float = if (maxX == null) {
                    location.minX
                } else {
                    val nextFloat = locationRandom.nextFloat()
                    ViewStringUtils.scaleAndOffset(location.maxX!!, location.minX, nextFloat, location.minX)
                }
                val y: Float = if (location.maxY == null) {
                    location.minY
                } else {
                    val nextFloat = locationRandom.nextFloat()
                    ViewStringUtils.scaleAndOffset(location.maxY!!, location.minY, nextFloat, location.minY)
                }
                val position = Vector(x, y)

                val random = system.random
                val sizes = system.sizes
                // Size, shape and color are each picked uniformly by index, so each of those lists
                // must be non-empty for nextInt to accept its size.
                val size = sizes[random.nextInt(sizes.size)]
                val shapes = system.shapes
                var shape = shapes[random.nextInt(shapes.size)]
                // When the drawable has no constant state, the original drawable object is reused
                // rather than copied.
                if (shape is DrawableShape) {
                    // Each particle gets its own mutable copy of the drawable
                    val drawable: Drawable = shape.drawable.constantState?.newDrawable()?.mutate() ?: shape.drawable
                    shape = DrawableShape(drawable, shape.tinted)
                }
                val colors = system.colors
                val color = colors[random.nextInt(colors.size)]
                val config = system.config
                val timeToLive = config.timeToLive
                val fadeOut = config.fadeOut

                val velocity = system.velocity
                val speed = velocity.speed
                val maxAngle = velocity.maxAngle
                val velocityRandom = velocity.random
                // Random direction between the angle bounds, or the minimum when no maximum is set
                val angle: Double = if (maxAngle == null) {
                    velocity.minAngle
                } else {
                    // Example: minAngle 0 and maxAngle π with a random 0.5 give an angle of π/2,
                    // so the velocity is about (0, speed).
                    val range = maxAngle - velocity.minAngle
                    velocity.minAngle + velocityRandom.nextDouble() * range
                }
                val velocityVector = Vector(cos(angle).toFloat() * speed, speed * sin(angle).toFloat())

                // Random scale in the range [0.8, 1.2]
                val scale = (velocityRandom.nextFloat() * 2.0f - 1.0f) * 0.2f + 1.0f

                // Time to live, fade-out, acceleration, rotation and scale-up come unchanged from
                // the system config. As a scale example, a random 0.25 gives (0.25 × 2 − 1) × 0.2
                // + 1 = 0.9.
                particles.add(
                    Particle(
                        position, color, size, shape, timeToLive, fadeOut,
                        velocityVector, config.accelerate, config.rotate, scale, config.scaleUp
                    )
                )
            }
            6 -> {
                val dialog = boundReceiver as RemindersPermissionDialog
                // The dialog is dismissed first. Settings open only if it still reports a context,
                // and that context is cast to BaseActivity.
                dialog.dismiss()
                val context: Context? = dialog.context
                if (context != null) {
                    SettingsLauncher.openSettings(context as BaseActivity)
                }
            }
            7 -> {
                val model = boundReceiver as DashboardViewModel
                // The stored job blocks a second pipeline from starting; nothing here clears it,
                // so repeat calls do nothing once a job exists.
                if (model.productTourJob == null) {
                    val useCase = model.productTourUseCase
                    val entries = ProductTourStep.entries
                    val selector = StepSelector(entries)
                    val repository = useCase.repository
                    // The DAO's observed flow passes through a transform tied to the repository,
                    // then one tied to a selector over all ProductTourStep entries, then an
                    // adapter and a mapping.
                    val source = repository.localSource.database.productTourDao.observe()
                    val withRepository = FlowTransform(source, 20, repository)
                    val adapted = FlowUtils.adapt(FlowTransform(withRepository, 19, selector))
                    val mapped = MappedFlow(adapted, 16)
                    val context = EmptyCoroutineContext
                    val collector = ProductTourCollector(mapped, true, null, model)
                    // ProductTourCollector collects the mapped flow for the model in the model's
                    // scope, and the job is stored so the guard above sees it.
                    model.productTourJob = CoroutineLaunchers.launch(model.scope, context, null, collector, 2)
                }
            }
            8 -> (boundReceiver as EditRemoteConfigActivity).finish()
            9 -> {
                val viewModel = boundReceiver as RemoteConfigViewModel
                // Saving is handed to a SaveConfigBlock started through launchInScope on the view
                // model.
                ViewModelLaunch.launchInScope(viewModel, false, null, SaveConfigBlock(viewModel, null), 7)
            }
            10 -> (boundReceiver as DataSyncActions).onRefreshClicked()
            11 -> {
                val item = boundReceiver as LegalDebugItem
                // Unlike the view-model kinds, clearing the agreement goes through runBlocking
                // rather than a launch.
                CoroutineLaunchers.runBlocking(ClearAgreementBlock(item, null))
            }
            12 -> (boundReceiver as DebugSettingsStore).openContactUs()
            13 -> {
                val dialog = boundReceiver as ComposeBigWarningDialog
                // The click is tracked only when the dialog data carries an id for it; either way,
                // the dialog closes with the left-button key.
                val analyticLeftClickId = dialog.dialogData.value.analyticLeftClickId
                if (analyticLeftClickId != null) {
                    AnalyticsTracker.trackEvent(dialog.analyticsTracker, analyticLeftClickId, null, false, null, null, 30)
                }
                dialog.closeWithResult("key_click_left_btn_dialog")
            }
            14 -> {
                val dialog = boundReceiver as ComposeBigWarningDialog
                // Kinds 14 to 16 repeat this pattern: 14 and 16 use the right-button id and key,
                // 15 uses the left, and 15 and 16 act on ComposeWarningDialog.
                val analyticRightClickId = dialog.dialogData.value.analyticRightClickId
                if (analyticRightClickId != null) {
                    AnalyticsTracker.trackEvent(dialog.analyticsTracker, analyticRightClickId, null, false, null, null, 30)
                }
                dialog.closeWithResult("key_click_right_btn_dialog")
            }
            15 -> {
                val dialog = boundReceiver as ComposeWarningDialog
                val analyticLeftClickId = dialog.dialogData.value.analyticLeftClickId
                if (analyticLeftClickId != null) {
                    AnalyticsTracker.trackEvent(dialog.analyticsTracker, analyticLeftClickId, null, false, null, null, 30)
                }
                dialog.closeWithResult("key_click_left_btn_dialog")
            }
            16 -> {
                val dialog = boundReceiver as ComposeWarningDialog
                val analyticRightClickId = dialog.dialogData.value.analyticRightClickId
                if (analyticRightClickId != null) {
                    AnalyticsTracker.trackEvent(dialog.analyticsTracker, analyticRightClickId, null, false, null, null, 30)
                }
                dialog.closeWithResult("key_click_right_btn_dialog")
            }
            17 -> {
                // The receiver is cast twice, so it must be both an ActiveDayController and a
                // DebugMenuViewModel. Reset and reload are started as two separate launches, reset
                // first.
                val model = (boundReceiver as ActiveDayController) as DebugMenuViewModel
                ViewModelLaunch.launchInScope(model, false, null, ResetUserActivityBlock(model, null), 7)
                ViewModelLaunch.launchInScope(model, false, null, ReloadUserActivityBlock(model, null), 7)
            }
            else -> (boundReceiver as SettingsStore).openDebugConfigActivity()
        }
    }

    private companion object {

        /**
         * Kind 0 reaches the else case, which describes OnBackPressedDispatcher just as kind 1
         * does.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> OnBackPressedDispatcher::class.java
            2 -> ConfigData::class.java
            3 -> ConfigData::class.java
            4 -> ConfigData::class.java
            6 -> RemindersPermissionDialog::class.java
            7 -> DashboardViewModel::class.java
            8 -> EditRemoteConfigActivity::class.java
            9 -> RemoteConfigViewModel::class.java
            10 -> DataSyncActions::class.java
            11 -> LegalDebugItem::class.java
            12 -> DebugSettingsStore::class.java
            13 -> ComposeBigWarningDialog::class.java
            14 -> ComposeBigWarningDialog::class.java
            15 -> ComposeWarningDialog::class.java
            16 -> ComposeWarningDialog::class.java
            17 -> ActiveDayController::class.java
            18 -> SettingsStore::class.java
            else -> OnBackPressedDispatcher::class.java
        }

        /**
         * Kinds 3 and 4 share the name invalidate, and kinds 13 to 16 reuse two button names
         * across two dialog classes.
         */
        fun nameOf(kind: Int): String = when (kind) {
            1 -> "updateEnabledCallbacks"
            2 -> "refresh"
            3 -> "invalidate"
            4 -> "invalidate"
            6 -> "moveToSettings"
            7 -> "setupProductTour"
            8 -> "finish"
            9 -> "saveConfig"
            10 -> "onRefreshClicked"
            11 -> "clearAgreement"
            12 -> "openContactUs"
            13 -> "onClickLeftButton"
            14 -> "onClickRightButton"
            15 -> "onClickLeftButton"
            16 -> "onClickRightButton"
            17 -> "onResetToDefaultUserActivity"
            18 -> "openDebugConfigActivity"
            else -> "updateEnabledCallbacks"
        }

        /**
         * Each descriptor has the JVM form name()V, meaning no parameters and a void return, which
         * matches the zero-argument invoke.
         */
        fun signatureOf(kind: Int): String = when (kind) {
            1 -> "updateEnabledCallbacks()V"
            2 -> "refresh()V"
            3 -> "invalidate()V"
            4 -> "invalidate()V"
            6 -> "moveToSettings()V"
            7 -> "setupProductTour()V"
            8 -> "finish()V"
            9 -> "saveConfig()V"
            10 -> "onRefreshClicked()V"
            11 -> "clearAgreement()V"
            12 -> "openContactUs()V"
            13 -> "onClickLeftButton()V"
            14 -> "onClickRightButton()V"
            15 -> "onClickLeftButton()V"
            16 -> "onClickRightButton()V"
            17 -> "onResetToDefaultUserActivity()V"
            18 -> "openDebugConfigActivity()V"
            else -> "updateEnabledCallbacks()V"
        }
    }
}
