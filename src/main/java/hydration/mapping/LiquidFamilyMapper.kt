package hydration.mapping

import app.mapper.Mapper
import hydration.entity.LiquidEntity
import hydration.model.Liquid
import hydration2.ApiKeyLookup

/**
 * Maps a row of the liquids table to its family. No family is selected here; the liquids table
 * holds no selection.
 */
class LiquidFamilyMapper : Mapper<LiquidEntity, Liquid> {
    override fun map(from: LiquidEntity): Liquid =
        Liquid(id = from.id, kind = ApiKeyLookup.findByApiKey(from.liquidCategoryId), selected = false)
}
