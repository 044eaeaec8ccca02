package allergy

import app.meal3.Allergy

/**
 * Click on an allergy item
 */
internal data class OnAllergyClicked(val allergy: Allergy) : AllergiesConfigurationsEvent()
