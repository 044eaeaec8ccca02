/*
 * A UI event that asks for a dialogue describing the given liquid type.
 */
package app.fasting.events2

import hydration.model.LiquidType

data class ShowHydrationDescriptionDialogue(
    val liquidType: LiquidType
) : UiEvent()
