/*
 * Medication choices that pair a key string with a string resource for the title; toString returns
 * the key, so interpolating a constant yields the key string.
 */
package tech.torravel.fastingapp.domain.model.enums

import fasteasy.dailyburn.fastingtracker.R

enum class Medication(val apiKey: String, val titleRes: Int) {
    VITAMINES("vitamines", R.string.medications_vitamins),
    HORMONES("hormones", R.string.medications_hormones),
    ANTIBIOTICS("antibiotics", R.string.medications_antibiotics),
    NO("none of the above", R.string.medications_no);

    /**
     * For example, NO prints as "none of the above", not as "NO".
     */
    override fun toString(): String = apiKey
}
