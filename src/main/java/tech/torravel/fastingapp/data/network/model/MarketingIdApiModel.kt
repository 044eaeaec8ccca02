package tech.torravel.fastingapp.data.network.model

import yi.b_2

data class MarketingIdApiModel(
    @field:b_2("marketing_id")
    val marketingId: String
)
