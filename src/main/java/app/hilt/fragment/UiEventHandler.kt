package app.hilt.fragment

import a60.AnalyticsTargets
import android.view.View
import android.widget.Button
import ui.selector.FieldStepFragment
import app.fasting.model.OccasionType
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import app.util.sparse.TransitionSupport
import app.fragment.ScreenTransaction
import app.fragment.TransactionOp
import app.ui.counter.CountView
import coroutine.core.ensureActive
import e20.TargetZone
import navigation.TabNavigator
import fasteasy.dailyburn.fastingtracker.R
import gq.FlowCollector
import app.core2.showMessage
import app.dispatch3.ViewTransition
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import app.binding.ConfirmNextBinding
import app.binding.ConfirmSureBinding
import app.binding.GuidesSentBinding
import app.binding.RenteRenBinding
import app.binding.TagsBinding
import app.binding.TargetZoneBinding
import app.binding.UserFieldABinding
import app.binding.UserTimePickerFieldBinding
import userid.SelectionState
import app.ui3.AppToast
import kotlin.coroutines.coroutineContext
import app.analytics.events2.AnalyticsEvent
import app.analytics.events2.BasicAnalyticsEvent
import app.util2.withDefaultZone
import app.motion.LayoutStateHolder
import n1.LayoutState
import flow.sharing.SessionTracker
import oc.animateLayoutChanges
import oc.resolveColorAttr
import app.start.MainTarget
import app.start.PlanOnboardingTarget
import app.start.StartTarget
import app.start.UpgradeTarget
import app.paywall.PairResultHandler
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.EnterEmailAFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a_consent.EmailAConsentFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.RenteRenFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.tags.TagsFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.target_zones.TargetZoneFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field_a.UserFieldAFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_picker_field.UserTimePickerFieldFragment
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesSentFragment
import tech.torravel.fastingapp.ui.payment.internal_v1_c.InternalUnlockC1Fragment
import tech.torravel.fastingapp.ui.payment.promo_v1_c.PromoUnlockC1Fragment
import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanFragment
import tech.torravel.fastingapp.ui.payment.v4_c.UnlockC4Fragment
import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel
import tech.torravel.fastingapp.ui.start.StartActivity
import vb0.UnitSystem
import ui.base.BaseActivity
import picker.ParamCollector
import app.analytics8.EventSchema
import z90.ErrorMessage
import app.meal3.UserProfile

/**
 * Collects flow values and dispatches each one, by [kind], to the screen or component held in [target].
 */
class UiEventHandler(val kind: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * Each call casts value and target to the types its kind branch expects, so a mismatched pair
     * throws ClassCastException. Most branches call ensureActive first, so a cancelled collection
     * stops before it touches views or state. Kinds 22, 27 and the else branch skip that check.
     */
    override suspend fun emit(value: Any?) {
        // kind is fixed when the handler is built, so one instance runs the same branch for every
        // value it collects.
        when (kind) {
            0 -> {
                ensureActive(coroutineContext)
                val fragment = target as EnterEmailAFragment
                // Records on the fragment that the invalid-email message has been shown, before
                // the message itself appears.
                fragment.emailErrorShown = true
                showMessage(fragment.requireContext(), R.string.email_invalid, R.drawable.bg_message_error)
            }
            1 -> {
                ensureActive(coroutineContext)
                (target as EmailAConsentFragment).getStepViewModel().goToNextStep()
            }
            2 -> {
                ensureActive(coroutineContext)
                // The value must be a non-null Boolean. True means a request is running.
                val isLoading = value as Boolean
                val binding = target as ConfirmSureBinding
                // This is called before the visibility changes below, on the same root view that
                // holds them.
                animateLayoutChanges(binding.root, 0L, null, 3)
                binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the row
                // does not shift while the progress bar replaces it.
                binding.btnSure.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
                binding.tvNotSure.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
                // The container is disabled while loading. It is enabled again when false arrives.
                binding.controlsContainer.isEnabled = !isLoading
            }
            3 -> {
                ensureActive(coroutineContext)
                val isLoading = value as Boolean
                // This branch follows kind 2 with one button and no "not sure" label.
                val binding = target as ConfirmNextBinding
                animateLayoutChanges(binding.root, 0L, null, 3)
                binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                binding.btnNext.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
                binding.controlsContainer.isEnabled = !isLoading
            }
            4 -> {
                ensureActive(coroutineContext)
                val date = value as LocalDate
                val fragment = target as RenteRenFragment
                // viewBinding!! throws if the fragment has no view binding at the moment the value
                // arrives.
                val datePicker = (fragment.viewBinding!! as RenteRenBinding).datePicker
                datePicker.setSelectItem(date)
                // The change listener is attached only on the first emission. It is set after
                // setSelectItem, so that first selection is made before the callback exists, and
                // later dates reuse the same listener.
                if (datePicker.onDateChangeListener == null) {
                    datePicker.onDateChangeListener = EventCallback(1, fragment)
                }
            }
            5 -> {
                ensureActive(coroutineContext)
                (target as OccasionFragment).selectedOccasion = value as OccasionType
            }
            6 -> {
                ensureActive(coroutineContext)
                val fragment = target as FieldStepFragment
                // The field state is refreshed before currentValue is read, so render gets the
                // refreshed value rather than a stale one.
                fragment.getFieldState().refresh()
                fragment.render(fragment.getFieldState().currentValue())
            }
            7 -> {
                ensureActive(coroutineContext)
                // Null tags count as an empty selection, so the Next button is disabled.
                val selectedTags = (value as UserProfile).tags ?: emptyList()
                val fragment = target as TagsFragment
                val binding = fragment.viewBinding!! as TagsBinding
                binding.btnNext.isEnabled = selectedTags.isNotEmpty()
                // Each available tag is looked up as a chip by its apiKey, and a missing chip is
                // skipped through the null-safe call. For example, if the selection is [A] and the
                // available tags are [A, B], chip A is checked, chip B is unchecked and Next is
                // enabled.
                fragment.getAvailableTags().forEachIndexed { _, tag ->
                    val isSelected = selectedTags.contains(tag)
                    val chip = (fragment.viewBinding!! as TagsBinding).chipGroupTags.findViewWithTag<Chip>(tag.apiKey)
                    chip?.isChecked = isSelected
                }
            }
            8 -> {
                ensureActive(coroutineContext)
                val selectedZones = (value as UserProfile).targetZones ?: emptyList()
                val fragment = target as TargetZoneFragment
                val binding = fragment.viewBinding!! as TargetZoneBinding
                binding.btnNext.isEnabled = selectedZones.isNotEmpty()
                // Every TargetZone constant is visited, not just the selected ones, so views for
                // zones dropped from the list are deselected again.
                for (zone in TargetZone.values()) {
                    val isSelected = selectedZones.contains(zone)
                    for (view in fragment.zoneViews.viewsFor(zone)) {
                        view.isSelected = isSelected
                    }
                }
            }
            9 -> {
                ensureActive(coroutineContext)
                (target as UserFieldABinding).btnNext.isEnabled = value as Boolean
            }
            10 -> {
                ensureActive(coroutineContext)
                val user = value as UserProfile
                val fragment = target as UserFieldAFragment
                // Null unit labels hide the whole units row. The tab selection below still runs
                // against whatever tabs the layout already holds.
                val unitLabels = fragment.getFieldConfig().getUnitLabels()
                if (unitLabels != null) {
                    val tabLayout = (fragment.viewBinding!! as UserFieldABinding).tabLayoutUnits
                    // The listener is removed before the tabs are rebuilt. Otherwise removing and
                    // adding tabs, which can select the first new tab, would report a unit change
                    // to unitsTabListener.
                    tabLayout.removeOnTabSelectedListener(fragment.unitsTabListener)
                    tabLayout.removeAllTabs()
                    val imperialTab = tabLayout.newTab().setText(unitLabels.imperial).setTag(UnitSystem.IMPERIAL.name)
                    val metricTab = tabLayout.newTab().setText(unitLabels.metric).setTag(UnitSystem.METRIC.name)
                    // The stone tab is always created, but it is added only when isStoneAvailable
                    // allows it for the current field.
                    val stoneTab = tabLayout.newTab().setText(R.string.units_st).setTag("STONE")
                    tabLayout.addTab(imperialTab)
                    tabLayout.addTab(metricTab)
                    if (UserFieldAFragment.isStoneAvailable(fragment.getUserField())) {
                        tabLayout.addTab(stoneTab)
                    }
                    (fragment.viewBinding!! as UserFieldABinding).layoutUnits.visibility = View.VISIBLE
                } else {
                    (fragment.viewBinding!! as UserFieldABinding).layoutUnits.visibility = View.GONE
                }
                // The same stone flag used for the tabs is passed to unitsTag, so the wanted tag
                // is worked out under the same rule that decided which tabs exist.
                val selectedUnits = user.unitsTag(UserFieldAFragment.isStoneAvailable(fragment.getUserField()))
                val tabLayout = (fragment.viewBinding!! as UserFieldABinding).tabLayoutUnits
                val listener = fragment.unitsTabListener
                // Select the matching tab without notifying the listener
                tabLayout.removeOnTabSelectedListener(listener)
                // A tab is selected when its tag string equals selectedUnits. If no tag matches,
                // nothing is selected here and the current selection stays.
                for (index in 0..tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(index)
                    if (tab?.tag as String? == selectedUnits && tab != null) {
                        tab.select()
                    }
                }
                // The listener is attached again only after the programmatic selection, so later
                // taps by the user still reach it.
                tabLayout.addOnTabSelectedListener(listener)
            }
            11 -> {
                ensureActive(coroutineContext)
                val fragment = target as UserTimePickerFieldFragment
                val timeField = fragment.getTimeField()
                val pickerTime = (fragment.viewBinding!! as UserTimePickerFieldBinding).pickerTime
                val pickerDayPart = (fragment.viewBinding!! as UserTimePickerFieldBinding).pickerDayPart
                // The field binds both pickers, the time picker and the day-part picker, in one
                // call.
                timeField.bindPickers(pickerTime, pickerDayPart)
            }
            12 -> {
                ensureActive(coroutineContext)
                (target as PairResultHandler).getController().onResult()
            }
            13 -> {
                ensureActive(coroutineContext)
                val fragment = target as GuidesEmailFragment
                showMessage(fragment.requireContext(), R.string.email_invalid, R.drawable.bg_message_error)
            }
            14 -> {
                ensureActive(coroutineContext)
                val isLoading = value as Boolean
                val fragment = target as GuidesSentFragment
                val binding = fragment.viewBinding!! as GuidesSentBinding
                // Unlike kinds 2 and 3, this passes a ViewTransition instance with a different
                // final argument.
                animateLayoutChanges(binding.root, 0L, ViewTransition(), 1)
                // While loading, the skip icon is removed from the layout, but tvIcon only turns
                // invisible and keeps its space.
                binding.ivSkip.visibility = if (!isLoading) View.VISIBLE else View.GONE
                binding.tvIcon.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
                binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            15 -> {
                ensureActive(coroutineContext)
                (target as InternalUnlockC1Fragment).renderLoading(value as Boolean)
            }
            16 -> {
                ensureActive(coroutineContext)
                (target as PromoUnlockC1Fragment).renderLoading(value as Boolean)
            }
            17 -> {
                ensureActive(coroutineContext)
                // StartTarget and MainTarget are matched by equality, and PlanOnboardingTarget by
                // type, which gives access to its plan. Any other target throws
                // IllegalArgumentException out of emit and into the collecting coroutine.
                val screen = value as UpgradeTarget
                val intent = when {
                    screen == StartTarget -> StartActivity.createIntent((target as UpgradePlanFragment).requireContext())
                    screen == MainTarget -> MainActivity.createIntent((target as UpgradePlanFragment).requireContext(), null)
                    screen is PlanOnboardingTarget -> PlanOnboardingActivity.createIntent(
                        (target as UpgradePlanFragment).requireContext(),
                        screen.plan,
                        null
                    )
                    else -> throw IllegalArgumentException("Incorrect screen $screen")
                }
                (target as UpgradePlanFragment).startActivity(intent)
            }
            18 -> {
                ensureActive(coroutineContext)
                (target as UnlockC4Fragment).renderLoading(value as Boolean)
            }
            19 -> {
                ensureActive(coroutineContext)
                (target as PersonalViewModel).userState.value = value as UserProfile
            }
            20 -> {
                ensureActive(coroutineContext)
                (target as SelectionState).selectedIndex = (value as Int?).takeIf { it != -1 }
            }
            21 -> {
                ensureActive(coroutineContext)
                val isActive = value as Boolean
                // A session starts only when the value is true and none is running. A repeated
                // true keeps the first session's id and start time.
                if (isActive && (target as SessionTracker).sessionStart == null) {
                    val tracker = target as SessionTracker
                    tracker.sessionStart = LocalDateTime.now()
                    // A fresh random id is made for each session. The end event reads it back from
                    // the tracker, so the start and end events carry the same session_id.
                    val sessionId = UUID.randomUUID().toString()
                    tracker.sessionId = sessionId
                    val event: AnalyticsEvent = BasicAnalyticsEvent(
                        "user_session_start",
                        mapOf(
                            "session_id" to sessionId,
                            "date" to withDefaultZone(LocalDateTime.now()).format(tracker.dateFormatter)
                        ),
                        AnalyticsTargets.defaultTargets,
                        EventSchema("com.example.unified.android", null, null, 6)
                    )
                    // The event goes to the tracker's analyticsManager with the default targets.
                    event.send(tracker.analyticsManager, null)
                } else if (!isActive) {
                    val tracker = target as SessionTracker
                    // An end event is sent only if a session was started, so a false value with no
                    // session running does nothing.
                    if (tracker.sessionStart != null) {
                        val event: AnalyticsEvent = BasicAnalyticsEvent(
                            "end_session",
                            mapOf(
                                "session_id" to tracker.sessionId,
                                "date" to withDefaultZone(LocalDateTime.now()).format(tracker.dateFormatter)
                            ),
                            AnalyticsTargets.defaultTargets,
                            EventSchema("com.example.unified.android", null, null, 6)
                        )
                        event.send(tracker.analyticsManager, null)
                        // Clearing sessionStart lets the next true begin a new session. sessionId
                        // is left in place until the next start overwrites it.
                        tracker.sessionStart = null
                    }
                }
            }
            22 -> {
                // There is no ensureActive call here. The equality check means a repeated state
                // does not call onStateChanged again.
                val state = value as LayoutState
                val holder = target as LayoutStateHolder
                if (holder.state != state) {
                    holder.state = state
                    holder.onStateChanged()
                }
            }
            23 -> {
                ensureActive(coroutineContext)
                // Any Number is accepted and truncated with toInt.
                val position = (value as Number).toInt()
                val navigator = target as TabNavigator
                // A position with no matching tab returns null and the value is ignored.
                val tab = navigator.tabForPosition(position)
                if (tab != null) {
                    // The selection callback runs even when the tab is already on screen and no
                    // transaction follows.
                    navigator.onTabSelected?.invoke(tab)
                    val fragmentManager = navigator.host.childFragmentManager
                    val visibleFragments = fragmentManager.fragmentStore.getFragments().filter { it.isVisible() }
                    val cachedFragment = navigator.fragmentCache[tab]
                    // The transactions are skipped only when the cached fragment exists and is the
                    // single visible fragment. For example, if the cached fragment exists but the
                    // visible list is [other], the tab is rebuilt. With no cached fragment, it is
                    // always rebuilt.
                    if (cachedFragment == null || visibleFragments.size != 1 || !visibleFragments.contains(cachedFragment)) {
                        // A cached fragment that is still attached is detached in its own
                        // transaction, executed before the main transaction is built.
                        if (cachedFragment != null && !cachedFragment.isDetached) {
                            val detachTransaction = ScreenTransaction(fragmentManager)
                            detachTransaction.detach(cachedFragment)
                            // The guard throws if the transaction is already marked for the back
                            // stack. Adding to the back stack is then disallowed before the
                            // transaction executes.
                            if (detachTransaction.addToBackStack) {
                                throw IllegalStateException("This transaction is already being added to the back stack")
                            }
                            detachTransaction.allowAddToBackStack = false
                            detachTransaction.manager.execSingleAction(detachTransaction, false)
                        }
                        val transaction = ScreenTransaction(fragmentManager)
                        TransitionSupport.prepare(navigator.transitionOptions)
                        // Every visible fragment is detached, including the cached one when it is
                        // visible beside others.
                        for (visibleFragment in visibleFragments) {
                            transaction.detach(visibleFragment)
                        }
                        if (cachedFragment != null) {
                            // The cached fragment is reused through a TransactionOp instead of
                            // being created again.
                            transaction.addOp(TransactionOp(7, cachedFragment))
                        } else {
                            // A missing factory, or one that returns null, makes requireNotNull
                            // throw IllegalArgumentException naming the tab.
                            val newFragment = requireNotNull(navigator.fragmentFactories[tab]?.invoke()) {
                                "Can't create fragment for $tab tab"
                            }
                            // The new fragment is cached before it is added, so later selections
                            // of this tab reuse it. It is added under the tab's name as its tag.
                            navigator.fragmentCache[tab] = newFragment
                            transaction.add(navigator.containerId, newFragment, tab.name)
                        }
                        if (transaction.addToBackStack) {
                            throw IllegalStateException("This transaction is already being added to the back stack")
                        }
                        transaction.allowAddToBackStack = false
                        transaction.manager.execSingleAction(transaction, false)
                    }
                }
            }
            24 -> {
                ensureActive(coroutineContext)
                (value as (Button) -> Unit).invoke(target as Button)
            }
            25 -> {
                ensureActive(coroutineContext)
                (target as CountView).setCount((value as Number).toInt())
            }
            26 -> {
                ensureActive(coroutineContext)
                val error = value as ErrorMessage
                val context = target as BaseActivity
                val message = context.getString(error.messageRes)
                // When the theme attribute does not resolve, resolveColorAttr gives null and the
                // fixed resource color is used instead. The text color below follows the same
                // rule.
                val backgroundColor = resolveColorAttr(context, R.attr.toast_error_color)
                    ?: context.getColor(R.color.toast_default_error_color)
                val textColor = resolveColorAttr(context, R.attr.toast_error_text_color)
                    ?: context.getColor(R.color.toast_default_error_text_color)
                AppToast.show(context, message, backgroundColor, textColor)
            }
            // This branch has no ensureActive call. The Boolean value is copied straight into the
            // layout's selected state.
            27 -> {
                (target as TextInputLayout).isSelected = value as Boolean
            }
            else -> {
                // Every kind not listed above lands here, including negative kinds and kinds above
                // 27. The value must be a Pair: its first element is the key and its second the
                // value put into the collector's params.
                val pair = value as Pair<*, *>
                (target as ParamCollector).params.put(pair.first, pair.second)
            }
        }
    }
}
