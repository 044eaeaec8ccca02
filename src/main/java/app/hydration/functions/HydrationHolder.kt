package app.hydration.functions

import androidx.navigation.NavController
import app.download.PriorityFallback

/**
 * The components a popup step is shown with: the NavController it navigates by.
 */
class HydrationHolder(val navController: NavController) : PriorityFallback
