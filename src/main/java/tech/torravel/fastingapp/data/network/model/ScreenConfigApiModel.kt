package tech.torravel.fastingapp.data.network.model

import gk.b_2

/**
 * Every field is nullable and defaults to null except buttonPlan, which has no default, so each
 * constructor call must pass it, even as null. Flag-like values such as multichoice and
 * buttonVisibility are held as strings, so callers must interpret them and handle null.
 */
data class ScreenConfigApiModel(
    @b_2("selectionColor")
    val selectionColor: String? = null,

    @b_2("videoLink")
    val videoLink: String? = null,

    @b_2("videoLinkMale")
    val videoLinkMale: String? = null,

    @b_2("skipPosition")
    val skipPosition: String? = null,

    @b_2("title")
    val title: String? = null,

    @b_2("diets_a")
    val diets: List<String>? = null,

    @b_2("restore_purchase")
    val restorePurchase: String? = null,

    @b_2("back_button")
    val backButton: String? = null,

    @b_2("button")
    val titleButton: String? = null,

    @b_2("button_visibility")
    val buttonVisibility: String? = null,

    @b_2("feedback")
    val feedback: String? = null,

    @b_2("pData")
    val pData: String? = null,

    @b_2("button_plan")
    val buttonPlan: String?,

    @b_2("subtitle")
    val subtitle: String? = null,

    @b_2("tags")
    val tags: List<String>? = null,

    @b_2("multichoice")
    val multichoice: String? = null,

    @b_2("additional_badge")
    val additionalBadge: String? = null,

    @b_2("illustration")
    val imgName: String? = null,

    @b_2("body_illustration_male")
    val bodyIllustrationMale: String? = null,

    @b_2("body_illustration_female")
    val bodyIllustrationFemale: String? = null,

    @b_2("body_type_options_male")
    val bodyTypeOptionsMale: List<String>? = null,

    @b_2("body_type_options_female")
    val bodyTypeOptionsFemale: List<String>? = null,
)
