package app.zenleto.flow2

import app.enummap.ZenletoFlowMapper

/**
 * Holds the flow mapper as its only dependency.
 */
class ZenletoFlowProvider(
    /** Mapper из ZenletoFlowApiModel -> OnboardingFlow */
    val flowMapper: ZenletoFlowMapper
)
