package ingredient

/**
 * Entity of an ingredient group
 */
data class IngredientGroupEntity(
    val groupId : Int,
    val groupName : String,
    val groupServiceName : String,
)
