/*
 * Lists the selectable diets, tying each one's API key and analytics key to string resources for
 * its title, description and emoji. Each entry satisfies TitledItem through titleRes. Parameters
 * left out of an entry take their default values from earlier constructor parameters.
 */
package app.fasting.model

import fasteasy.dailyburn.fastingtracker.R

/**
 * analyticKey defaults to apiKey, and alternativeTitleRes defaults to titleRes, so most entries
 * pass only apiKey and three resources. Description and emoji are nullable, and only OTHER passes
 * null for both.
 */
enum class Diet(
  val apiKey: String,
  val analyticKey: String = apiKey,
  override val titleRes: Int,
  val descriptionRes: Int?,
  val emojiCodeRes: Int?,
  val alternativeTitleRes: Int = titleRes,
) : TitledItem
{
  // Sets both defaults explicitly: apiKey is "no" but analyticKey is "standard", and the
  // alternative title is diet_no. OTHER also uses apiKey "no", so only analyticKey and the
  // resources tell these two entries apart.
  STANDART(
    "no",
    "standard",
    R.string.diet_standart,
    R.string.diet_standart_description,
    R.string.emoji_shallow_pan_of_food,
    R.string.diet_no,
  ),
  LOW_FAT(
    "low_fat",
    titleRes = R.string.diet_low_fat,
    descriptionRes = R.string.diet_low_fat_description,
    emojiCodeRes = R.string.emoji_stuffed_flatbread,
  ),
  LOW_CARDS(
    "low_carb",
    titleRes = R.string.diet_low_carbs,
    descriptionRes = R.string.diet_low_carbs_description,
    emojiCodeRes = R.string.emoji_egg,
  ),
  KETO(
    "keto",
    titleRes = R.string.diet_keto,
    descriptionRes = R.string.diet_keto_description,
    emojiCodeRes = R.string.emoji_avocado,
  ),
  CLEAN_EATING(
    "clean_eating",
    titleRes = R.string.diet_clean_eating,
    descriptionRes = R.string.diet_clean_eating_description,
    emojiCodeRes = R.string.emoji_broccoli,
  ),
  VEGETARIAN(
    "vegetarian",
    titleRes = R.string.diet_vegetarian,
    descriptionRes = R.string.diet_vegetarian_description,
    emojiCodeRes = R.string.emoji_green_leafy,
  ),
  LACTOSE_FREE(
    "lactose_free",
    titleRes = R.string.diet_lactose_free,
    descriptionRes = R.string.diet_lactose_free_description,
    emojiCodeRes = R.string.emoji_milk,
  ),
  VEGAN(
    "vegan",
    titleRes = R.string.diet_vegan,
    descriptionRes = R.string.diet_vegan_description,
    emojiCodeRes = R.string.emoji_carrot,
  ),
  SCANDINAVIAN(
    "scandinavian",
    titleRes = R.string.diet_scandinavian,
    descriptionRes = R.string.diet_scandinavian_description,
    emojiCodeRes = R.string.emoji_cucumber,
  ),
  MEDITERRANEAN(
    "mediterranean",
    titleRes = R.string.diet_mediterranean,
    descriptionRes = R.string.diet_mediterranean_description,
    emojiCodeRes = R.string.emoji_ear_of_rice,
  ),
  PALEO(
    "paleo",
    titleRes = R.string.diet_paleo,
    descriptionRes = R.string.diet_paleo_description,
    emojiCodeRes = R.string.emoji_meat_on_bone,
  ),
  OTHER(
    "no",
    "other",
    titleRes = R.string.diet_other,
    descriptionRes = null,
    emojiCodeRes = null
  ),
  ;

  // The empty companion lets extension functions be declared on Diet.Companion.
  companion object
}
