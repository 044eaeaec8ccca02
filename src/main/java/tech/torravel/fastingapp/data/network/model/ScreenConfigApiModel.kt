/*
 * Holds one screen's configuration as read from network JSON through Gson, with every value kept
 * as a nullable string or list of strings rather than parsed further. Gson fills each property
 * from the key in its SerializedName annotation, so a key missing from the JSON leaves that
 * property null.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Several keys differ from their property names, such as diets_a to diets, button to titleButton
 * and illustration to imgName. Only buttonPlan has no default, so Kotlin code building this class
 * must pass it explicitly.
 */
data class ScreenConfigApiModel(
    @SerializedName("selectionColor")
    val selectionColor: String? = null,

    @SerializedName("videoLink")
    val videoLink: String? = null,

    @SerializedName("videoLinkMale")
    val videoLinkMale: String? = null,

    @SerializedName("skipPosition")
    val skipPosition: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("diets_a")
    val diets: List<String>? = null,

    @SerializedName("restore_purchase")
    val restorePurchase: String? = null,

    @SerializedName("back_button")
    val backButton: String? = null,

    @SerializedName("button")
    val titleButton: String? = null,

    @SerializedName("button_visibility")
    val buttonVisibility: String? = null,

    @SerializedName("feedback")
    val feedback: String? = null,

    @SerializedName("pData")
    val pData: String? = null,

    @SerializedName("button_plan")
    val buttonPlan: String?,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("tags")
    val tags: List<String>? = null,

    @SerializedName("multichoice")
    val multichoice: String? = null,

    @SerializedName("additional_badge")
    val additionalBadge: String? = null,

    @SerializedName("illustration")
    val imgName: String? = null,

    @SerializedName("body_illustration_male")
    val bodyIllustrationMale: String? = null,

    @SerializedName("body_illustration_female")
    val bodyIllustrationFemale: String? = null,

    @SerializedName("body_type_options_male")
    val bodyTypeOptionsMale: List<String>? = null,

    @SerializedName("body_type_options_female")
    val bodyTypeOptionsFemale: List<String>? = null,
)
