/*
 * Loads the feature flag report into an editable tree of Compose state nodes and exposes it as a
 * StateFlow. The flow stays null until loading finishes. The companion converts between kotlinx
 * JSON elements and ArrayNode, ObjectNode and PrimitiveNode in both directions.
 * SaveRemoteConfigCoroutine reads this state, converts it back to JSON, and emits on mutableEvents
 * once saving is done.
 */
package app.remoteconfig

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import app.debug.flags.FeatureFlagReport
import app.debug.flags.AppAbTestName
import app.debug.flags.AppMenuShareFeedback
import app.debug.flags.AppMenuSubManage
import app.debug.flags.ContentTest
import app.debug.flags.DeleteAccountConfig
import app.debug.flags.FaqLinkMobConfig
import app.debug.flags.FaqLinkWebConfig
import app.debug.flags.ForceUpdateConfigFlag
import app.debug.flags.InAppCoachConfig
import app.debug.flags.InternalUnlockScreenIdConfig
import app.debug.flags.InternalUnlockScreenVersionConfig
import app.debug.flags.IsPelvenoRemindersSenderConfig
import app.debug.flags.LegalPopupRemoteConfigFlag
import app.debug.flags.MobileSubscriptionHandling
import app.debug.flags.ProductBundlingWf
import app.debug.flags.SettingsAccDeletionHighlightsSub
import app.debug.flags.ShowFaqSection
import app.debug.flags.SystemRateUs
import app.debug.flags.TooltipOnboarding
import app.debug.flags.TrustedSources
import app.debug.flags.VideoIntro
import app.debug.flags.FeatureFlagBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import app.user2.SyncRemoteConfigInteractor
import tree.ArrayNode
import tree.JsonElementModel
import tree.ObjectNode
import tree.PrimitiveNode
import viewmodel.BaseViewModel

class RemoteConfigViewModel constructor(
    val remoteConfigSource: FeatureFlagReport,
    val syncRemoteConfigInteractor: SyncRemoteConfigInteractor,
) : BaseViewModel() {

    /**
     * Null until the init load completes, so collectors must handle the empty case.
     */
    private val mutableState = MutableStateFlow<ObjectNode?>(null)
    val state = mutableState.asStateFlow()

    /**
     * Left public so SaveRemoteConfigCoroutine can emit into it. With no replay and no buffer, an
     * emit made while nothing collects is dropped.
     */
    val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    /** The editor's rows: every feature flag singleton by its key. */
    val remoteConfigs: Map<String, FeatureFlagBase> = featureFlags.associateBy { it.key }

    init {
        launch(auto = false) {
            // The cast throws ClassCastException if the report's top-level JSON is not an object.
            val flags = remoteConfigSource.load().toJsonElement() as ObjectNode
            withContext(Dispatchers.Main) {
                mutableState.value = flags
            }
        }
    }

    /**
     * Holds the conversions that SaveRemoteConfigCoroutine reaches through
     * with(RemoteConfigViewModel).
     */
    companion object {

        /** The feature flag singletons the tree holds. */
        val featureFlags: List<FeatureFlagBase> = listOf(
            AppAbTestName.INSTANCE,
            AppMenuShareFeedback.INSTANCE,
            AppMenuSubManage.INSTANCE,
            ContentTest.INSTANCE,
            DeleteAccountConfig.INSTANCE,
            FaqLinkMobConfig.INSTANCE,
            FaqLinkWebConfig.INSTANCE,
            ForceUpdateConfigFlag.INSTANCE,
            InAppCoachConfig.INSTANCE,
            InternalUnlockScreenIdConfig.INSTANCE,
            InternalUnlockScreenVersionConfig.INSTANCE,
            IsPelvenoRemindersSenderConfig.INSTANCE,
            LegalPopupRemoteConfigFlag.INSTANCE,
            MobileSubscriptionHandling.INSTANCE,
            ProductBundlingWf.INSTANCE,
            SettingsAccDeletionHighlightsSub.INSTANCE,
            ShowFaqSection.INSTANCE,
            SystemRateUs.INSTANCE,
            TooltipOnboarding.INSTANCE,
            TrustedSources.INSTANCE,
            VideoIntro.INSTANCE,
        )

        /**
         * Recurses through the JSON tree. Arrays and objects become snapshot state lists, and
         * objects keep their keys as ordered pairs. Primitives keep only their content string:
         * {"a":[1,true]} becomes ObjectNode[("a", ArrayNode[PrimitiveNode("1"),
         * PrimitiveNode("true")])], and a JSON null becomes "null".
         */
        fun JsonElement.toJsonElement(): JsonElementModel = when (this) {
            is JsonArray -> ArrayNode(this.jsonArray.map { it.toJsonElement() }.toMutableStateList())
            is JsonObject -> ObjectNode(this.jsonObject.map { it.key to it.value.toJsonElement() }.toMutableStateList())
            is JsonPrimitive -> PrimitiveNode(mutableStateOf(this.content))
        }

        /**
         * Every PrimitiveNode is rebuilt with JsonPrimitive(String), so edited values come back as
         * JSON strings, for example {"n":5} becomes {"n":"5"}. If entities repeat a key, associate
         * keeps the last pair.
         */
        fun JsonElementModel.fromJsonElement(): JsonElement = when (this) {
            is ArrayNode -> JsonArray(this.items.map { it.fromJsonElement() })
            is ObjectNode -> JsonObject(this.entities.associate { it.first to it.second.fromJsonElement() })
            is PrimitiveNode -> JsonPrimitive(this.state.value)
        }

    }


}
