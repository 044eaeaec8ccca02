package nps

/**
 * The NPS group of a survey score, under the names NpsDialog reports with the score: 9 and up promoter, 7-8
 * passive, any other score detractor.
 */
fun npsGroupOf(score: Int): String = when {
    score >= 9 -> "promoter"
    score in 7..8 -> "passive"
    else -> "detractor"
}
