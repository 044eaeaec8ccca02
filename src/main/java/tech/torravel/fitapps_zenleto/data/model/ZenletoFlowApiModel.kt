package tech.torravel.fitapps_zenleto.data.model

import com.google.gson.annotations.SerializedName

/**
 * Null data yields empty allProducts; screens with null products contribute nothing.
 */
data class ZenletoFlowApiModel(
    @SerializedName("flow_name")
    val flowName: String,

    @SerializedName("data")
    val data: List<ScreenDataApiModel>?,
) {
    /** Distinct products of all screens in this flow. */
    val allProducts: Set<String>
        get() = data?.flatMap { it.products ?: emptyList() }?.toSet() ?: emptySet()
}
