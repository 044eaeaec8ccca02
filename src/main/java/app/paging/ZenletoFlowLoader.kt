/*
 * Fetches an onboarding flow definition from the flow repository, chooses which flow by the debug
 * settings, and maps it into an OnboardingFlow. The fetched state, or null, is handed to
 * FlowStateDelegate, which supplies the API model used afterwards. Debuggable builds also record
 * the saved and loaded flow names in the debug settings, and the policy consent screen is filtered
 * by country before mapping.
 */
package app.paging

import android.content.Context
import app.core2.CountryCodes.getCountryCodes
import app.debug.DebugStatus
import app.enummap.ZenletoFlowMapper
import app.flow2.OnboardingQuestion
import app.meal3.OnboardingFlow
import flow.state.FlowStateDelegate
import app.prefs2.DebugSettings
import zenleto.FlowRepository
import flow.error.FlowLoadException
import app.zenleto.flow.ZenletoRepository
import flow.state.FlowState
import flow.state.ValidFlow
import javax.inject.Inject
import kotlinx.coroutines.withTimeout
import logging.logError
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

class ZenletoFlowLoader @Inject constructor(
    private val zenleto: FlowRepository,
    private val flowMapper: ZenletoFlowMapper,
    private val debugPrefsManager: DebugSettings,
    private val context: Context,
) {
    suspend fun loadFlow(): OnboardingFlow {
        var loadedFlow: FlowState? = try {
            when {
                debugPrefsManager.isDebugEnabled && debugPrefsManager.exactFlowName != null -> {
                    val exactFlowName = requireNotNull(debugPrefsManager.exactFlowName)
                    ValidFlow(
                        withTimeout(60_000L) {
                            zenleto.fetchFlow(exactFlowName)
                        }
                    )
                }

                else -> {
                    // Debug mode without an exact flow name skips fetching, leaving loadedFlow
                    // null just like a failed load.
                    if (!debugPrefsManager.isDebugEnabled) {
                        zenleto.fetchFlow()
                    } else {
                        null
                    }
                }
            }
        } catch (exception: FlowLoadException) {
            exception.logError()
            null
        }

        // As a delegated local, every read of flowApiModel calls the delegate's getValue again, up
        // to three times below.
        val flowApiModel: ZenletoFlowApiModel by FlowStateDelegate(loadedFlow, zenleto)

        if (DebugStatus.isDebuggable(debugPrefsManager.context)) {
            val flowStorage = (zenleto as ZenletoRepository).storage
            val savedFlowJson = flowStorage.preferences.getString("pref_zenleto_flow", null)
            val savedFlow: ZenletoFlowApiModel? =
                flowStorage.jsonParser.parse(ZenletoFlowApiModel::class.java, savedFlowJson)
            debugPrefsManager.latestZenletoFlow = savedFlow?.flowName
            debugPrefsManager.loadedZenletoFlow = flowApiModel.flowName
        }

        // The policy consent screen is kept only for US users unless forced on in debug settings
        val allData = flowApiModel.data?.mapNotNull { screenData ->
            if (screenData.identifier == OnboardingQuestion.POLICY_CONSENT.id &&
                !debugPrefsManager.isDebugPolicyConsentEnableForAll()
            ) {
                // takeIf yields null outside the US and mapNotNull then drops the screen; either
                // country code equal to lowercase "us" keeps it.
                screenData.takeIf {
                    context.getCountryCodes().let {
                        listOf(it.first, it.second).contains("us")
                    }
                }
            } else {
                screenData
            }
        }
        // A null data list stays null in the copy.
        return flowApiModel.copy(data = allData).let(flowMapper::map)
    }
}
