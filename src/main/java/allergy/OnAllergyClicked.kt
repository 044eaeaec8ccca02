package allergy

import app.meal3.Allergy

/**
 * Click on an allergy item
 */
data class OnAllergyClicked(val allergy: Allergy) : AllergiesConfigurationsEvent()
