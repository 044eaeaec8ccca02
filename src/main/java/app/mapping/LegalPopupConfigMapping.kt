package app.mapping

import app.legal.ConsentType
import app.legal.LegalPopupConfig
import app.pedometer.util.DATE_TIME_FORMATTER
import java.time.LocalDateTime
import tech.torravel.fastingapp.data.remote_config.model.LegalPopupConfigEntity

/**
 * The legal popup remote config as the app reads it: an update date that does not parse and a
 * consent type that names no ConsentType become null; a missing target gives empty lists.
 */
fun LegalPopupConfigEntity.toLegalPopupConfig(): LegalPopupConfig = LegalPopupConfig(
    updatedAt = runCatching { LocalDateTime.parse(updatedAt, DATE_TIME_FORMATTER) }.getOrNull(),
    consentType = ConsentType.values().firstOrNull { it.key == consentType },
    url = highlightUrl,
    createdOn = target?.createdOn.orEmpty(),
    clientPlatform = target?.clientPlatform.orEmpty(),
    paymentPlatform = target?.paymentPlatform.orEmpty(),
    isPaid = target?.isPaid,
    isTargetNull = target == null,
)
