/*
 * Holds one immutable snapshot of app settings, all passed in through a single constructor, with
 * no behaviour of its own.
 */
package app.facebook

import java.util.EnumSet
import reports.ReportBatch

/**
 * nuxContent, dialogConfigurations, smartLoginBookmarkIconURL and smartLoginMenuIconURL have no
 * val, so they are accepted but not kept as properties. Every other argument can be read
 * afterwards.
 */
class AppSettings(
    val enabled: Boolean,
    nuxContent: String,
    val appFlags: Int,
    val smartLoginOptions: EnumSet<*>,
    dialogConfigurations: HashMap<*, *>,
    val trackingEnabled: Boolean,
    val errorClassification: MealRepository,
    smartLoginBookmarkIconURL: String,
    smartLoginMenuIconURL: String,
    val implicitLoggingEnabled: Boolean,
    val gdpv4Enabled: Boolean,
    val eventSuggestedEventsSetting: ReportBatch?,
    val sdkUpdateMessage: String,
    val installReferrer: String?,
    val suggestedEventsSetting: String?,
    val extraSetting: String?,
    val firstBatch: ReportBatch?,
    val secondBatch: ReportBatch?,
    val thirdBatch: ReportBatch?,
    val fourthBatch: ReportBatch?,
    val fifthBatch: ReportBatch?,
    val sixthBatch: ReportBatch?,
    val seventhBatch: ReportBatch?,
    val firstList: ArrayList<String>?,
    val secondList: ArrayList<String>?,
    val thirdList: ArrayList<String>?,
    val fourthList: ArrayList<String>?,
    val sessionTimeout: Long?,
)
