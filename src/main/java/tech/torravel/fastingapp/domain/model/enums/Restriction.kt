/*
 * Each constant pairs a restriction with a string key and a display string resource. Overriding
 * toString makes string conversion produce that key rather than the constant name.
 */
package tech.torravel.fastingapp.domain.model.enums

import androidx.annotation.StringRes

import fasteasy.dailyburn.fastingtracker.R

/**
 * apiKey is the text toString returns. titleRes is the string resource for the displayed title.
 */
enum class Restriction(
    val apiKey: String,
    @StringRes val titleRes: Int
) {
    NO(
        "",
        R.string.restriction_no
    ),
    TYPE_1_DIABETES(
        "type_1_diabetes",
        R.string.restriction_type_one_diabetes
    ),
    TYPE_2_DIABETES(
        "type_2_diabetes",
        R.string.restriction_type_two_diabetes
    ),
    PCOS(
        "PCOS",
        R.string.restriction_pcos
    ),
    FATTY_LIVER_DISEASE(
        "fatty_liver_desease",
        R.string.restriction_fatty_liver_disease
    ),
    OBESITY(
        "obesity",
        R.string.restriction_obesity
    ),
    EATING_DISORDER(
        "eating_disorder",
        R.string.restriction_eating_disorder
    ),
    OTHER(
        "other",
        R.string.restriction_other
    );

    /**
     * String templates and concatenation yield the key. For example, PCOS gives "PCOS" and OBESITY
     * gives "obesity".
     */
    override fun toString(): String = apiKey
}
