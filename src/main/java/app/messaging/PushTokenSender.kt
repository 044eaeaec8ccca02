/*
 * Uploads a push token through the service's push handler.
 */
package app.messaging

import tech.torravel.fastingapp.services.CloudMessageService

suspend fun PushTokenSender(service: CloudMessageService, pushToken: String) {
	val uploader = service.pushHandler
	uploader.uploadPushToken(pushToken)
}
