/*
 * Declares the suspend calls that the Pelveno extensions build on: push token lookup, push status
 * reporting, contact sync and event logging.
 */
package pelveno

import pelveno.model.CourseActionHandlerState
import contact.Contact
import contact.PushContact
import contact.UserProperty
import pelveno.model.StatusData

/**
 * The Pelveno CRM client that screens and interactors are handed; PelvenoClientImpl is the one.
 */
interface PelvenoClient {
    /**
     * Null means no token is stored, and trackPushStatus then reports nothing.
     */
    suspend fun getPushToken(): String?

    suspend fun updatePushStatus(pushToken: String, id: String, status: StatusData)

    suspend fun addContact(contact: Contact)

    suspend fun updateContacts(pushToken: PushContact, list: List<Contact>, fields: List<UserProperty>): String

    /**
     * The logEvent extension passes Push, an empty eventType and a false sendAttr.
     */
    suspend fun logEvent(event: String, attr: Map<String, String?>, state: CourseActionHandlerState, eventType: String, sendAttr: Boolean)

    suspend fun syncContacts(contacts: List<Contact>, fields: List<UserProperty>): Long

    suspend fun syncEvents(listAssoc: ArrayList<UserProperty>)
}
