/*
 * Maps an API flow into an OnboardingFlow, converting each screen with ScreenDataMapper into an
 * ArrayList. A null data list stays null, and an unknown screen identifier throws.
 */
package app.enummap

import app.meal3.OnboardingFlow
import app.mapper.Mapper
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

class ZenletoFlowMapper(
    private val mapper: ScreenDataMapper,
) : Mapper<ZenletoFlowApiModel, OnboardingFlow> {

    override fun mapList(list: List<ZenletoFlowApiModel>): List<OnboardingFlow> = super.mapList(list)

    override fun map(from: ZenletoFlowApiModel): OnboardingFlow {
        return OnboardingFlow(
            flowName = from.flowName,
            data = from.data?.map(mapper::map)?.toCollection(ArrayList())
        )
    }
}
