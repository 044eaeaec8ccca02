package app.recipe2

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

// The recipe list opens the details screen with the recipe in its "arg_recipe" argument: the Bundle is
// flattened to a Parcel on the way, so the recipe comes back through the CREATOR that @Parcelize generates.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeArgumentTest {

    @Test
    fun recipeCrossesTheDetailsArgumentIntact() {
        val recipe = Recipe(
            7, "Oat bowl", "oat-bowl", "bowl", 0, "easy", "https://localhost/oat.png", 2, Duration.ofMinutes(15), true,
            Nutrients(320.0, 9.5, 2.0, 48.0, 11.0, 7.5, 12.0, 0.3), listOf(RecipeMealType.BREAKFAST, RecipeMealType.SNACK)
        )
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("arg_recipe", recipe) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val arguments = parcel.readBundle(Recipe::class.java.classLoader)!!
        parcel.recycle()

        assertEquals(recipe, arguments.getParcelable("arg_recipe", Recipe::class.java))
    }
}
