/*
 * Declares the Retrofit endpoints for the user account and the user's own records: profile,
 * reminders, weights, fastings, hydration, meals, ingredients, recipes, meal plans, purchases,
 * coach prompts and account actions. Record collections are read in pages or ranges, written as
 * lists in one request, and deleted one by one by id or date. Calls with no declared return type
 * return Unit, so no response body is decoded for them.
 */
package app.network.api

import app.network.result.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import tech.jalmelio.fasting.core.data.network.PagedResponse
import tech.torravel.fastingapp.data.network.model.AllergyApiModel
import tech.torravel.fastingapp.data.network.model.DateWeightApiModel
import tech.torravel.fastingapp.data.network.model.FastingApiModel
import tech.torravel.fastingapp.data.network.model.HydrationApiModel
import tech.torravel.fastingapp.data.network.model.IngredientApiModel
import tech.torravel.fastingapp.data.network.model.IngredientsApiModel
import tech.torravel.fastingapp.data.network.model.MealApiModel
import tech.torravel.fastingapp.data.network.model.ProductBundlingDeepLinkDataApiModel
import tech.torravel.fastingapp.data.network.model.PurchaseApiModel
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.torravel.fastingapp.data.network.model.ValidateEmailApiModel
import tech.torravel.fastingapp.data.network.model.WebUrlDataApiModel
import tech.torravel.fastingapp.data.network.model.in_app_coach.CompleteStatusApiModel
import tech.torravel.fastingapp.data.network.model.in_app_coach.PromptApiModel
import tech.torravel.fastingapp.data.network.model.meal_plan.DailyMealPlanApiModel
import tech.torravel.fastingapp.data.network.model.meal_plan.MealPlanApiModel
import tech.torravel.fastingapp.data.network.model.recipes.RecipeDetailsApiModel
import tech.torravel.fastingapp.data.network.model.recipes.RecipeShortApiModel
import tech.torravel.fastingapp.data.network.model.reminders.RemindersConfigApiModel
import tech.torravel.fastingapp.data.network.request.DownloadDataRequest
import tech.torravel.fastingapp.data.network.request.GuidesPurchasedRequest
import tech.torravel.fastingapp.data.network.request.PushTokenRequest
import tech.torravel.fastingapp.data.network.request.SignUpRequest
import tech.torravel.fastingapp.data.network.request.UserFeedbackRequest
import tech.torravel.fastingapp.data.network.request.ValidateEmailRequest

interface UserApi {

    @POST("sign-up")
    suspend fun signUp(@Body request: SignUpRequest): ApiResult<UserApiModel>

    /**
     * Both GET "user" calls hit the same path. This one identifies the user by the "token" header,
     * and the next by the device id and appsflyer id headers.
     */
    @GET("user")
    suspend fun getUserByToken(@Header("token") toke: String): UserApiModel

    @GET("user")
    suspend fun getUserByDevice(
        @Header("device-id") deviceId: String,
        @Header("appsflyer-id") appsflyerId: String
    ): UserApiModel

    /**
     * The body is a free-form map, so the converter sends only the keys the caller puts in it, and
     * a caller can patch a subset of fields.
     */
    @PATCH("user")
    suspend fun updateUser(
        @Body data: HashMap<String, Any?>
    ): UserApiModel

    @PATCH("user/reminders")
    suspend fun updateReminders(
        @Body data: HashMap<String, Any?>
    )

    @GET("user/reminders")
    suspend fun getReminders(): RemindersConfigApiModel

    /**
     * per_page comes before page here, unlike in getFastingPage and getHydrationPage, so
     * positional callers must not copy the argument order between them.
     */
    @GET("user/weights")
    suspend fun getWeights(
        @Query("per_page") perPage: Int,
        @Query("page") page: Int
    ): PagedResponse<DateWeightApiModel>

    /**
     * The date string goes into the URL as a path segment, which Retrofit URL-encodes by default.
     */
    @DELETE("user/weights/{date}")
    suspend fun deleteWeight(
        @Path("date") date: String
    )

    /**
     * The whole list goes in one request body. Deletion, by contrast, is one call per date.
     */
    @POST("user/weights")
    suspend fun addWeights(
        @Body data: List<DateWeightApiModel>
    )

    /**
     * The fasting, hydration and meal paths start with a slash, so they resolve from the host root
     * rather than under the base URL path.
     */
    @GET("/user/fasting")
    suspend fun getFastingPage(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): PagedResponse<FastingApiModel>

    @DELETE("/user/fasting/{id}")
    suspend fun deleteFasting(
        @Path("id") id: String
    )

    @POST("/user/fasting")
    suspend fun addFastings(
        @Body fastings: List<FastingApiModel>
    )

    @GET("/user/hydration")
    suspend fun getHydrationPage(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): PagedResponse<HydrationApiModel>

    @DELETE("/user/hydration/{id}")
    suspend fun deleteHydration(
        @Path("id") id: String
    )

    @POST("/user/hydration")
    suspend fun addHydration(
        @Body fastings: List<HydrationApiModel>
    )

    /**
     * from and to are plain strings, and their format is left to the caller.
     */
    @GET("/user/meals")
    suspend fun getMealsInRange(
        @Query("from") from: String,
        @Query("to") to: String
    ): List<MealApiModel>

    /**
     * Meal ids are Int, while fasting and hydration ids are String.
     */
    @DELETE("/user/meals/{id}")
    suspend fun deleteMeal(
        @Path("id") id: Int
    )

    /**
     * createMeal returns the stored model, but updateMeal returns nothing, so after an update the
     * caller has only the model it sent.
     */
    @POST("/user/meals")
    suspend fun createMeal(
        @Body body: MealApiModel
    ): MealApiModel

    @PATCH("/user/meals/{id}")
    suspend fun updateMeal(
        @Path("id") id: Int,
        @Body body: MealApiModel
    )

    @GET("ingredients")
    suspend fun getIngredients(
    ): List<IngredientsApiModel>

    @GET("user/ingredients")
    suspend fun getUserIngredients(
    ): List<IngredientApiModel>

    /**
     * Sends the full list of ingredient ids as the body. Reading back goes through
     * getUserIngredients, which returns models, not ids.
     */
    @PUT("user/ingredients")
    suspend fun updateIngredients(
        @Body ingredients: List<Int>
    )

    @GET("allergens")
    suspend fun getAllergens(
    ): List<AllergyApiModel>

    @PUT("user/push-tokens")
    suspend fun updatePushToken(
        @Body body: PushTokenRequest
    )

    @GET("subscriptions/v1/user/purchases")
    suspend fun getPurchases(): List<PurchaseApiModel>

    @GET("web-deeplink")
    suspend fun getWebDeeplink(@Query("type") type: String): WebUrlDataApiModel

    @GET("web-unsubscribe")
    suspend fun getWebUnsubscribe(): WebUrlDataApiModel

    @GET("/meal-plans")
    suspend fun getMealPlans(
        @Query("fasting_plan") fastingPlan: String,
        @Query("calories_needs") caloriesNeeds: Int
    ): List<MealPlanApiModel>

    @GET("/meal-plans/{meal_plan_id}/daily-plans")
    suspend fun getDailyMealPlans(
        @Path("meal_plan_id") mealPlanId: Int,
        @Query("day") day: Int,
        @Query("limit") limit: Int
    ): List<DailyMealPlanApiModel>

    @GET("/user/recipes")
    suspend fun getRecipes(
        @Query("meal_type") mealType: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): PagedResponse<RecipeShortApiModel>

    @GET("/user/recipes/saved")
    suspend fun getSavedRecipes(): List<RecipeShortApiModel>

    @PUT("/user/recipes/saved")
    suspend fun saveRecipes(@Body body: List<Int>)

    @HTTP(method = "DELETE", path = "/user/recipes/saved", hasBody = true)
    suspend fun deleteSavedRecipes(@Body body: List<Int>)

    @GET("recipes/{id}")
    suspend fun getRecipeDetails(
        @Path("id") recipeId: Int
    ): RecipeDetailsApiModel

    /**
     * The hyphenated query name "timer-state" carries the value exactly as given.
     */
    @GET("/journey/coach/prompts/current")
    suspend fun getCurrentPrompt(@Query("timer-state") timerState: String): PromptApiModel

    @POST("/journey/coach/prompts/{prompt_id}")
    suspend fun completeCoachPrompt(@Path("prompt_id") promptId: String, @Body body: CompleteStatusApiModel)

    @POST("user/export")
    suspend fun requestDataExport(@Body request: DownloadDataRequest)

    @POST("guides/purchased")
    suspend fun postGuidesPurchased(@Body request: GuidesPurchasedRequest)

    @DELETE("user")
    suspend fun deleteUser()

    /**
     * This is the same DELETE "user" as deleteUser; only the added "notification-email" header
     * tells the two calls apart.
     */
    @DELETE("user")
    suspend fun deleteAdditionalEmail(@Header("notification-email") header: String)

    @POST("user/validate-email")
    suspend fun validateEmail(@Body body: ValidateEmailRequest): ValidateEmailApiModel

    @POST("user/feedback")
    suspend fun sendFeedback(@Body request: UserFeedbackRequest)

    /**
     * Despite the get prefix, this is a POST with no body, and the product name travels in a
     * header.
     */
    @POST("/user/bundle-offer")
    suspend fun getBundleOfferDeeplink(@Header("product-name") productName: String): ProductBundlingDeepLinkDataApiModel
}
