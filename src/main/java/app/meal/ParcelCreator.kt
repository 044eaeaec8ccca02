/*
 * Rebuilds many Parcelable app types from a Parcel through one generic creator, whose integer tag,
 * fixed at construction, selects both the array type and the read sequence. Each branch of
 * createFromParcel reads fields in sequence from the current parcel position. Composite types such
 * as DailyMeal and Recipe call a fresh creator with another tag to read a nested object in place.
 * Singleton objects consume one Int and return the shared instance, and enums are restored from
 * their names with valueOf.
 */
package app.meal

import android.os.Parcel
import android.os.Parcelable
import app.analytics5.AnalyticsEvent2
import app.fasting.events2.HydrationInfo
import app.fasting.model.StatisticsCategory
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import app.meal2.MealInfo
import app.onboarding.flow.OnboardingSource
import app.onboarding.flow.DismissAction
import app.onboarding.flow.InternalUnlock
import app.onboarding.flow.InAppSource
import app.recipe2.Nutrients
import app.recipe2.Recipe
import app.recipe2.RecipeMealType
import app.ui.events.FoodCategory
import pelveno.push.Pelveno
import app.deeplink.DeeplinkAction
import units.UnitSystem
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

/**
 * One creator shared by many Parcelable types. The constructor tag picks the type, so each class
 * must pass its own fixed number (DailyMeal uses 0, MealPlan 1). Tags 0 to 28 are distinct, and
 * any other value builds OnboardingSource.
 */
class ParcelCreator<T>(
    private val type: Int
) : Parcelable.Creator<T> {

    /**
     * newArray picks the element type by tag and casts the result to Array<T?> without a check, so
     * the tag given to the constructor must belong to T, or a later store into or read from the
     * array fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            0 -> arrayOfNulls<DailyMeal>(size)
            1 -> arrayOfNulls<MealPlan>(size)
            2 -> arrayOfNulls<Nutrients>(size)
            3 -> arrayOfNulls<Recipe>(size)
            4 -> arrayOfNulls<Pelveno>(size)
            5 -> arrayOfNulls<HydrationInfo>(size)
            6 -> arrayOfNulls<DeeplinkAction.DoOnFastingCompleted>(size)
            7 -> arrayOfNulls<DeeplinkAction.HandlePelvenoPush>(size)
            8 -> arrayOfNulls<DeeplinkAction.LogWeight>(size)
            9 -> arrayOfNulls<DeeplinkAction.OpenContactUs>(size)
            10 -> arrayOfNulls<DeeplinkAction.OpenCourse>(size)
            11 -> arrayOfNulls<DeeplinkAction.OpenDashboard>(size)
            12 -> arrayOfNulls<DeeplinkAction.OpenFasting>(size)
            13 -> arrayOfNulls<DeeplinkAction.OpenJournal>(size)
            14 -> arrayOfNulls<DeeplinkAction.OpenKetoMealPlan>(size)
            15 -> arrayOfNulls<DeeplinkAction.OpenManageSubscriptionPopup>(size)
            16 -> arrayOfNulls<DeeplinkAction.OpenMealPlan>(size)
            17 -> arrayOfNulls<DeeplinkAction.OpenRecipes>(size)
            18 -> arrayOfNulls<DeeplinkAction.OpenStatistics>(size)
            19 -> arrayOfNulls<DeeplinkAction.RateUs>(size)
            20 -> arrayOfNulls<DeeplinkAction.ShowDailyInsights>(size)
            21 -> arrayOfNulls<DeeplinkAction.ShowInsights>(size)
            22 -> arrayOfNulls<DeeplinkAction.ShowSteps>(size)
            23 -> arrayOfNulls<DeeplinkAction.TrackHydration>(size)
            24 -> arrayOfNulls<DeeplinkAction.TrackMeal>(size)
            25 -> arrayOfNulls<MealInfo>(size)
            26 -> arrayOfNulls<DismissAction>(size)
            27 -> arrayOfNulls<InternalUnlock>(size)
            28 -> arrayOfNulls<InAppSource>(size)
            else -> arrayOfNulls<OnboardingSource>(size)
        } as Array<T?>
    }

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // The result is cast to T without a check, so a wrong tag shows up only where the caller
        // uses the value. Each read advances the parcel position, so every branch must consume
        // exactly what its writer produced, or all later reads on the same parcel shift.
        return when (type) {
            // Reads a nested Recipe with tag 3, then the meal type name, a serializable time that
            // may be null, and the calorie coefficient, in the same order that
            // DailyMeal.writeToParcel uses.
            0 -> DailyMeal(
                recipe = ParcelCreator<Recipe>(3).createFromParcel(parcel),
                mealType = MealType.valueOf(parcel.readString()!!),
                time = parcel.readSerializable() as LocalTime?,
                caloriesCoefficient = parcel.readFloat()
            )

            1 -> MealPlan(
                id = parcel.readInt(),
                dietId = parcel.readInt(),
                name = parcel.readString()!!,
                serviceName = parcel.readString()!!,
                backgroundColorId = parcel.readString()!!,
                coverUrl = parcel.readString()!!,
                description = parcel.readString()!!,
                proteinPercent = parcel.readInt(),
                carbsPercent = parcel.readInt(),
                fatPercent = parcel.readInt(),
                caloriesLower = parcel.readInt(),
                caloriesUpper = parcel.readInt()
            )

            // These are eight doubles in a fixed order, so any writer for Nutrients must emit
            // calories first and salt last.
            2 -> Nutrients(
                calories = parcel.readDouble(),
                fat = parcel.readDouble(),
                saturatedFat = parcel.readDouble(),
                carbs = parcel.readDouble(),
                sugar = parcel.readDouble(),
                fibre = parcel.readDouble(),
                protein = parcel.readDouble(),
                salt = parcel.readDouble()
            )

            // cookingTime must be non-null, because casting a null Serializable to Duration
            // throws, unlike the nullable time in DailyMeal. isSaved is true for any nonzero Int.
            3 -> Recipe(
                id = parcel.readInt(),
                title = parcel.readString()!!,
                serviceName = parcel.readString()!!,
                servingName = parcel.readString()!!,
                cookingLevelResId = parcel.readInt(),
                cookingLevel = parcel.readString()!!,
                coverUrl = parcel.readString()!!,
                defaultServingSize = parcel.readInt(),
                cookingTime = parcel.readSerializable() as Duration,
                isSaved = parcel.readInt() != 0,
                nutrients = ParcelCreator<Nutrients>(2).createFromParcel(parcel),
                mealTypes = parcel.readInt().let { count ->
                    ArrayList<RecipeMealType>(count).apply {
                        // mealTypes is a count followed by that many enum names: a count of 2
                        // followed by two strings gives a list of two RecipeMealType values, and a
                        // count of 0 gives an empty list.
                        repeat(times = count) {
                            add(RecipeMealType.valueOf(parcel.readString()!!))
                        }
                    }
                }
            )

            // Ten strings and one length-prefixed string list are read here, and each is required
            // through !!.
            4 -> Pelveno(
                interactionId = parcel.readString()!!,
                zenletoProjectId = parcel.readString()!!,
                zenletoScreenIdList = parcel.createStringArrayList()!!,
                text = parcel.readString()!!,
                pushCampaignId = parcel.readString()!!,
                pushCategory = parcel.readString()!!,
                utmCampaign = parcel.readString()!!,
                utmMedium = parcel.readString()!!,
                link = parcel.readString()!!,
                utmContent = parcel.readString()!!,
                utmTerm = parcel.readString()!!
            )

            // Date and time come back through Java serialization and must be non-null. The three
            // enums are restored from their names, so renaming a constant breaks the reading of
            // any name that was written before the rename.
            5 -> HydrationInfo(
                id = parcel.readString()!!,
                date = parcel.readSerializable() as LocalDate,
                time = parcel.readSerializable() as LocalTime,
                liquidCategory = HydrationCategory.valueOf(parcel.readString()!!),
                liquidTypeCategory = HydrationSubtype.valueOf(parcel.readString()!!),
                totalVolumeMl = parcel.readFloat(),
                totalVolumeOz = parcel.readFloat(),
                hydrationVolumeMl = parcel.readFloat(),
                units = UnitSystem.valueOf(parcel.readString()!!)
            )

            // In this singleton branch, one Int is read and discarded to move the position past
            // it, and then the object itself is returned without creating a new instance. The
            // other singleton branches below follow the same pattern.
            6 -> with(parcel) {
                readInt()
                DeeplinkAction.DoOnFastingCompleted
            }

            // The nested notification data is read with this class's class loader and must be
            // present, since a null result fails on !!.
            7 -> DeeplinkAction.HandlePelvenoPush(
                notificationScreenData = parcel.readParcelable(DeeplinkAction.HandlePelvenoPush::class.java.classLoader)!!
            )

            8 -> with(parcel) {
                readInt()
                DeeplinkAction.LogWeight
            }

            9 -> with(parcel) {
                readInt()
                DeeplinkAction.OpenContactUs
            }

            // OpenCourse accepts a null id, so no !! is applied here.
            10 -> DeeplinkAction.OpenCourse(id = parcel.readString())

            11 -> with(parcel) {
                readInt()
                DeeplinkAction.OpenDashboard
            }

            12 -> with(parcel) {
                readInt()
                DeeplinkAction.OpenFasting
            }

            13 -> with(parcel) {
                readInt()
                DeeplinkAction.OpenJournal
            }

            14 -> with(parcel) {
                readInt()
                DeeplinkAction.OpenKetoMealPlan
            }

            15 -> with(parcel) {
                readInt()
                DeeplinkAction.OpenManageSubscriptionPopup
            }

            16 -> with(parcel) {
                readInt()
                DeeplinkAction.OpenMealPlan
            }

            17 -> with(parcel) {
                readInt()
                DeeplinkAction.OpenRecipes
            }

            // The tab travels as a StatisticsCategory name, and an unknown name makes valueOf
            // throw IllegalArgumentException.
            18 -> DeeplinkAction.OpenStatistics(
                tab = StatisticsCategory.valueOf(parcel.readString()!!)
            )

            19 -> with(parcel) {
                readInt()
                DeeplinkAction.RateUs
            }

            20 -> with(parcel) {
                readInt()
                DeeplinkAction.ShowDailyInsights
            }

            21 -> with(parcel) {
                readInt()
                DeeplinkAction.ShowInsights
            }

            22 -> with(parcel) {
                readInt()
                DeeplinkAction.ShowSteps
            }

            23 -> with(parcel) {
                readInt()
                DeeplinkAction.TrackHydration
            }

            24 -> with(parcel) {
                readInt()
                DeeplinkAction.TrackMeal
            }

            // mealId uses a presence flag: takeIf reads an Int, and only when that Int is nonzero
            // is a second Int read as the id. A flag of 1 followed by 42 gives 42, while a flag of
            // 0 gives null and leaves the next value for dateTimeStamp.
            25 -> MealInfo(
                mealId = parcel.takeIf { it.readInt() != 0 }?.readInt(),
                dateTimeStamp = parcel.readLong(),
                calories = parcel.readInt(),
                description = parcel.readString()!!,
                photoUrl = parcel.readString()!!,
                mealType = FoodCategory.valueOf(parcel.readString()!!),
                mealAnswers = parcel.readInt().let { count ->
                    ArrayList<FoodCategory>(count).apply {
                        // mealAnswers repeats the count-then-names layout of the Recipe meal
                        // types, here with FoodCategory names.
                        repeat(times = count) {
                            add(FoodCategory.valueOf(parcel.readString()!!))
                        }
                    }
                }
            )

            26 -> with(parcel) {
                readInt()
                DismissAction
            }

            // The locked feature travels as an AnalyticsEvent2 name.
            27 -> InternalUnlock(lockedFeature = AnalyticsEvent2.valueOf(parcel.readString()!!))

            28 -> with(parcel) {
                readInt()
                InAppSource
            }

            else -> with(parcel) {
                // This branch also uses the singleton pattern; because it is the fallback, a
                // mistyped tag reads as OnboardingSource instead of failing here.
                readInt()
                OnboardingSource
            }
        } as T
    }
}
