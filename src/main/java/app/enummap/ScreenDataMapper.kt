/*
 * Converts onboarding screen descriptions from the network into ScreenData, resolving each
 * identifier to a known screen and decoding its optional JSON config into a screen-specific config
 * type. map resolves the screen first, then passes any config JSON to parseScreenConfig along with
 * the resolved screen's id. Every config is decoded into the same generic ScreenConfigApiModel.
 * Its string fields are then compared against enum apiKeys to produce booleans and enum values,
 * with a fallback when nothing matches.
 */
package app.enummap

import android.graphics.Color
import app.flow2.OnboardingQuestion
import app.flow2.PurchaseFlow
import app.meal3.AgeAScreenConfig
import app.meal3.ButtonPlan
import app.meal3.ChoiceMode
import app.meal3.CreatingBScreenConfig
import app.meal3.DietScreenConfig
import app.meal3.EmailAScreenConfig
import app.meal3.FortunatelyScreenConfig
import app.meal3.OnOffState
import app.meal3.PlanReadyScreenConfig
import app.meal3.ScreenConfig
import app.meal3.ScreenData
import app.meal3.TagsScreenConfig
import app.meal3.ZenletoScreenConfig
import app.meal3.TitleLength
import app.meal3.TitleMode
import app.meal3.UnfortunatelyScreenConfig
import com.google.gson.Gson
import com.google.gson.JsonElement
import app.mapper.Mapper
import tech.torravel.fastingapp.data.network.model.ScreenConfigApiModel
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel

class ScreenDataMapper : Mapper<ScreenDataApiModel, ScreenData> {

    /**
     * A single Gson instance is reused for every config parsed by this mapper.
     */
    private val gson = Gson()

    override fun mapList(list: List<ScreenDataApiModel>): List<ScreenData> = super.mapList(list)

    override fun map(from: ScreenDataApiModel): ScreenData {
        // Lookup runs in a fixed order: onboarding questions, then purchase-flow screens, then
        // intro screens, and the first match wins. An identifier found in none of them throws, and
        // the exception propagates to the caller.
        val screen = OnboardingQuestion.findById(from.identifier)
            ?: PurchaseFlow.findById(from.identifier)
            ?: app.flow2.OnboardingIntro.entries.firstOrNull { it.id == from.identifier }
            ?: throw RuntimeException("invalidate screen identifier")
        // The config is parsed only when JSON is present; a null config stays null instead of
        // getting a default.
        return ScreenData(
            screen = screen,
            version = from.version,
            isSkippable = from.isSkippable,
            products = from.products,
            screenConfig = from.screenConfig?.let { json ->
                parseScreenConfig(
                    identifier = screen.id,
                    json = json,
                )
            },
        )
    }

    /**
     * The config type is chosen by screen id, not by the JSON's content; any id not listed below
     * becomes a ZenletoScreenConfig.
     */
    private fun parseScreenConfig(identifier: String, json: JsonElement): ScreenConfig {
        // Every branch reads from this one model, so fields that do not apply to a screen are
        // simply ignored.
        val model: ScreenConfigApiModel = gson.fromJson(json, ScreenConfigApiModel::class.java)
        return when (identifier) {
            OnboardingQuestion.AGE_A.id -> {
                AgeAScreenConfig(
                    title = model.title,
                )
            }

            OnboardingQuestion.DIETS_A.id -> {
                DietScreenConfig(
                    title = model.title,
                    diets = model.diets,
                )
            }

            OnboardingQuestion.EMAIL_A.id -> {
                EmailAScreenConfig(
                    titleButton = model.titleButton,
                    feedback = model.feedback,
                    infoData = model.pData,
                )
            }

            OnboardingQuestion.TAGS.id -> {
                TagsScreenConfig(
                    tagsTitle = model.title,
                    tagsSubtitle = model.subtitle,
                    tags = model.tags,
                )
            }

            OnboardingQuestion.PLAN_READY.id -> {
                // An unmatched or missing buttonPlan falls back to WITH. So withButton is true
                // unless the value matches the apiKey of a ButtonPlan other than WITH.
                val buttonPlan = ButtonPlan.values().find { it.apiKey == model.buttonPlan } ?: ButtonPlan.WITH
                PlanReadyScreenConfig(withButton = buttonPlan == ButtonPlan.WITH)
            }

            OnboardingQuestion.FORTUNATELY.id -> {
                // The raw strings are compared directly here. additionalBadge is true only for the
                // exact ON key, while multichoice is true for any value except the SINGLE key.
                FortunatelyScreenConfig(
                    additionalBadge = model.additionalBadge == OnOffState.ON.apiKey,
                    multichoice = model.multichoice != ChoiceMode.SINGLE.apiKey,
                )
            }

            // Elvis binds tighter than ==, so showButton is (matched plan or WITHOUT) == WITH: it
            // is true only when buttonVisibility equals WITH's key. titleLength is looked up from
            // the title string and falls back to SHORT.
            OnboardingQuestion.WELTEVIO.id -> {
                CreatingBScreenConfig(
                    showButton = ButtonPlan.values().find { it.apiKey == model.buttonVisibility }
                        ?: ButtonPlan.WITHOUT == ButtonPlan.WITH,
                    titleLength = TitleLength.values().find { it.apiKey == model.title } ?: TitleLength.SHORT,
                )
            }

            OnboardingQuestion.UNFORTUNATELY.id -> {
                // multiselect defaults to true; only a multichoice key that matches a ChoiceMode
                // other than MULTIPLE turns it off. titleMode is also looked up from the title
                // string and falls back to CHOOSE_EVENT.
                UnfortunatelyScreenConfig(
                    multiselect = (ChoiceMode.values().find { it.apiKey == model.multichoice }
                        ?: ChoiceMode.MULTIPLE) == ChoiceMode.MULTIPLE,
                    titleMode = TitleMode.values().find { it.apiKey == model.title } ?: TitleMode.CHOOSE_EVENT,
                )
            }

            else -> {
                ZenletoScreenConfig(
                    selectionColor = model.selectionColor?.let {
                        // A colour string that cannot be parsed gives a null selectionColor
                        // instead of an exception, so a bad colour does not stop the screen from
                        // mapping.
                        try {
                            Color.parseColor(it)
                        } catch (e: Exception) {
                            null
                        }
                    },
                    videoLink = model.videoLink,
                    videoLinkMale = model.videoLinkMale,
                    skipPosition = model.skipPosition,
                    restorePurchase = model.restorePurchase,
                    showBackButton = model.backButton == OnOffState.ON.apiKey,
                )
            }
        }
    }
}
