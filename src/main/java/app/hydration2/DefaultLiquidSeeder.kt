/*
 * Seeds the liquid tables from the bundled default_liquids.json asset, but only when the data
 * source's countLiquids() check returns true. The asset is read as UTF-8 text, parsed with Gson
 * and walked in order. A new LiquidEntity row is inserted whenever liquidCategoryId changes, and
 * its generated id becomes the familyId of the liquids that follow. Portions and mapped liquid
 * types are collected into lists and inserted in bulk only after the walk, so every family row
 * already exists when they are written.
 */
package app.hydration2

import android.content.Context
import com.google.gson.Gson
import hydration.entity.LiquidEntity
import hydration.entity.LiquidTypeEntity
import hydration.entity.PortionEntity
import app.hydration.local.HydrationDataSource
import app.mapper.LiquidMapper
import hydration2.ApiKeyLookup
import hydration2.HydrationAmount
import hydration2.HydrationCategory
import hydration2.LiquidLookup
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import tech.torravel.fitapps_hydration.data.assets.model.DefaultLiquidsFromJson
import tech.torravel.fitapps_hydration.data.assets.model.LiquidTypeFromJson

class DefaultLiquidSeeder(private val repository: HydrationDataSource) {

    private val mapper = LiquidMapper(5)

    suspend operator fun invoke() {
        if (repository.countLiquids()) {
            val liquids = mutableListOf<LiquidTypeEntity>()
            val portions = mutableListOf<PortionEntity>()
            buildLiquidList(liquids, portions)

            repository.database.liquidTypeDao().insertAll(liquids)
            repository.database.portionDao().insertAll(portions)
        }
    }

    private suspend fun buildLiquidList(liquids: MutableList<LiquidTypeEntity>, portions: MutableList<PortionEntity>) {
        val json = getJsonDataFromAsset(repository.context, "default_liquids.json")
        val parsedData = Gson().fromJson(json, DefaultLiquidsFromJson::class.java)
        val parsedLiquids: ArrayList<LiquidTypeFromJson> = arrayListOf()
        parsedLiquids.addAll(parsedData.liquids)

        // Families are detected as consecutive runs of liquidCategoryId, so the asset must list
        // each family's liquids together and must contain at least one liquid.
        var currentFamily = parsedLiquids[0].liquidCategoryId
        var id = repository.database.liquidDao().insert(LiquidEntity(liquidCategoryId = currentFamily))
        var isSelected = true

        // The first liquid of each family is selected, the first portion of each liquid is the default one
        for (oldLiquid in parsedLiquids) {
            // For example, categories A, A, B yield two family inserts; if A reappeared after B,
            // it would get a third, separate family row.
            if (currentFamily != oldLiquid.liquidCategoryId) {
                currentFamily = oldLiquid.liquidCategoryId
                id = repository.database.liquidDao().insert(LiquidEntity(liquidCategoryId = currentFamily))
                isSelected = true
            }
            oldLiquid.isSelected = isSelected
            // The id returned by the insert is cast to Long and narrowed to Int for familyId.
            oldLiquid.familyId = (id as Long).toInt()

            var isDefault = true

            for (oldPortion in oldLiquid.portions) {
                // Alcohol portions are matched by the liquid's own type category, and all other
                // portions by the family category; a volume with no match falls back to
                // CUSTOM_AMOUNT_NOT_SET.
                val identifiedAmount = if (ApiKeyLookup.findByApiKey(currentFamily) != HydrationCategory.ALCOHOL) {
                    LiquidLookup.findByLiquidAndVolume(oldPortion.millilitres, currentFamily)
                } else {
                    LiquidLookup.findByLiquidAndVolume(oldPortion.millilitres, oldLiquid.liquidTypeCategoryId)
                }
                portions.add(
                    PortionEntity(
                        id = 0,
                        liquidCategoryId = currentFamily,
                        liquidTypeCategoryId = oldLiquid.liquidTypeCategoryId,
                        millilitres = oldPortion.millilitres.toDouble(),
                        ounces = oldPortion.ounces.toDouble(),
                        isCustom = false,
                        isSelected = isDefault,
                        portionCategory = identifiedAmount ?: HydrationAmount.CUSTOM_AMOUNT_NOT_SET
                    )
                )
                isDefault = false
            }

            liquids.add(mapper.map(oldLiquid) as LiquidTypeEntity)
            isSelected = false
        }
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. On
     * IOException it prints the stack trace and returns null, and that null is what gets passed on
     * to Gson.
     */
    private fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        var jsonString: String? = null
        try {
            val inputStream: InputStream = context.assets.open(fileName)
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            jsonString = String(buffer, Charset.forName("UTF-8"))
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            return null
        }
        return jsonString
    }
}
