/*
 * Implements the PelvenoClient contract over a Retrofit PelvenoApi, keeping the contact list as
 * JSON and the returned client user id in PelvenoPreferences. Contact changes go through
 * addContact or updateContacts, which both call syncContacts to post every channel and field to
 * the API and then persist the list; syncEvents replays the stored list with new fields. logEvent
 * resolves an identifier from the stored contacts, lets the listener rewrite the event, and posts
 * it with parameters from buildEventParams. Failures in status updates and events are logged and
 * swallowed, while contact sync errors reach the caller.
 */
package app.storage

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import pelveno.model.CourseActionHandlerState
import app.course.cache.CourseActionHandler
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pelveno.PelvenoClient
import pelveno.PelvenoListener
import pelveno.PelvenoPreferences
import pelveno.api.PelvenoApi
import pelveno.contact.Channel
import pelveno.contact.ContactApiModel
import pelveno.contact.ContactGroup
import pelveno.contact.ContactType
import pelveno.contact.Device
import pelveno.contact.Field
import pelveno.contact.UpdateStatusApiModel
import pelveno.event.model.EventApiModel
import pelveno.event.model.Param
import contact.Contact
import pelveno.model.Email
import contact.EmailContact
import pelveno.model.Push
import contact.PushContact
import pelveno.model.PelvenoEvent
import pelveno.model.StatusData
import contact.UserProperty
import retrofit2.Retrofit
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.TimeZone

/**
 * When cid is not null it is sent as the only contact group on every contact sync.
 */
class PelvenoClientImpl(
    context: Context,
    val cid: Int?,
    private val listener: PelvenoListener?
) : PelvenoClient {

    internal val appId = CID

    /**
     * Built once per instance: one OkHttp client with one-minute connect, read and write timeouts,
     * wrapped by Retrofit with kotlinx JSON conversion against baseUrl.
     */
    val api = run {

        val action = CourseActionHandler(KEY, 15)
        val client = run {

            val connectTimeout = Duration.ofMinutes(1)

            val builder = OkHttpClient.Builder()
            builder.connectTimeout(connectTimeout)
            builder.readTimeout(connectTimeout)
            builder.writeTimeout(connectTimeout)

            // Profiler and full-body logging interceptors are added only when the app is
            // debuggable.
            val isDebug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            if (isDebug) {
                listOf(
                    OkHttpProfilerInterceptor(),
                    HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
                ).forEach {
                    builder.addInterceptor(it)
                }
            }
            // The handler receives the builder last, after the timeouts and any debug interceptors
            // are already set.
            action.invoke(builder)
            builder.build()
        }

        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(
                Json.asConverterFactory(
                    contentType = "application/json".toMediaType()
                )
            )
            .client(client)
            .build()
            .create(PelvenoApi::class.java)
    }

    private val storage = PelvenoPreferences(context)

    private val initJob = CoroutineScope(Dispatchers.IO).launch { }

    override suspend fun getPushToken(): String? {
        // Decodes the whole stored channel list; null when nothing has been stored yet.
        val contacts = storage.channelListFlow.get()?.let {
            Json.decodeFromString<List<Contact>>(it)
        }

        // Only the first push contact in stored order counts; null when there is none.
        return contacts?.firstNotNullOfOrNull { it as? PushContact }?.value
    }

    //region updatePushStatus
    override suspend fun updatePushStatus(pushToken: String, id: String, status: StatusData) {

        try {

            // Truncating to seconds keeps fractional seconds out of the ISO offset string sent as
            // the status time.
            val date = ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS)

            api.updateStatus(
                id,
                UpdateStatusApiModel(
                    token = pushToken,
                    status = status.apiKey,
                    time = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(date)
                )
            )
        } catch (e: Exception) {
            Log.e("PelvenoClientImpl", "Updating push status error: $e")
        }
    }
    //endregion

    //region addEmail
    override suspend fun addContact(contact: Contact) {

        val contacts = getStoredContacts()?.toMutableList()
            ?: mutableListOf()

        // A new push contact replaces any earlier ones, while email contacts simply accumulate,
        // duplicates included.
        if(contact is PushContact) {
            contacts.removeIf { it is PushContact }
        }

        contacts.add(contact)
        // Syncing happens before storing, and outside any try, so if the API call throws the
        // exception propagates and the stored list stays unchanged.
        syncContacts(contacts, emptyList())
        val data = Json.encodeToString(contacts)

        storage.channelListFlow.set(data)
    }
    //endregion

    //region updateContacts
    override suspend fun updateContacts(pushToken: PushContact, list: List<Contact>, fields: List<UserProperty>): String {
        // The push contact goes first, and this combined list replaces whatever list was stored
        // before.
        var clientId = listOf(pushToken).plus(list)
        val clientUserId = syncContacts(clientId, fields)

        // The id returned by the API is stored before the channel list; both writes are skipped if
        // syncContacts throws.
        storage.clientIdFlow.set(clientUserId)

        storage.channelListFlow.set(Json.encodeToString(clientId))

        return clientUserId.toString()
    }
    //endregion

    //region logEvent
    override suspend fun logEvent(event:String, attr: Map<String, String?>, state: CourseActionHandlerState, eventType: String, sendAttr: Boolean) {


        try {

            val eventData = PelvenoEvent(event, attr, getContactIdentifier(state), sendAttr)
            // The listener may replace the event; a null result keeps the original one
            val processed = listener?.onEvent(eventData) ?: eventData
            // Events with no customer id are dropped without a request, e.g. when no contact of
            // the needed kind is stored.
            val customerId = processed.externalCustomerId

            if (customerId != null) {
                api.sendEvent(
                    EventApiModel(
                        eventType = processed.name,
                        externalCustomerId = customerId,

                        data = buildEventParams(
                            pushToken = if (processed.sendAttr) eventType else null,
                            attrs = processed.attributes ?: emptyMap(),
                        )
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("PelvenoClientImpl", "Generate event error: $e")
        }
    }

    /**
     * Merges the attributes with fixed keys into the list of parameters sent with an event;
     * logEvent passes its eventType as pushToken only when sendAttr is set.
     */
    fun buildEventParams(
        pushToken: String?,
        attrs: Map<String, String?>,
    ): ArrayList<Param> {
        return attrs.toMutableMap().apply {
            if (pushToken != null) {
                this["PushToken"] = pushToken
            }

            // Local time without a zone; this entry overwrites any attribute named time, just as
            // PushToken and platform overwrite attributes with those names.
            this["time"] = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(LocalDateTime.now())
            this["platform"] = "android"

        }.let { params ->
            params.mapTo(ArrayList(params.size)) { (k, v) -> Param(k, v ?: "") }
        }
    }
    //endregion

    suspend fun getStoredContacts(): List<Contact>? {
        return storage.channelListFlow.get()
            ?.let {
                Json.decodeFromString<List<Contact>?>(it)
            }
    }

    suspend fun getStoredUserId(): String? {
        return storage.clientIdFlow.get()?.toString()
    }

    /**
     * Picks the value of the first stored contact of the kind chosen by state; null when no list
     * is stored or no contact of that kind exists.
     */
    suspend fun getContactIdentifier(state: CourseActionHandlerState): String? {
        return when (state) {
            Push -> getStoredContacts()?.firstNotNullOfOrNull { it as? EmailContact }?.value
            Email -> getStoredContacts()?.firstNotNullOfOrNull { it as? PushContact }?.value
        }
    }

    //region syncContact
    override suspend fun syncContacts(
        contacts: List<Contact>,
        fields: List<UserProperty>,
    ): Long {

        // Each contact becomes one channel tagged with this app's id; the when has no else branch,
        // so it compiles only while these two kinds cover Contact.
        val dataContact = contacts.map { item ->
            when (item) {
                is PushContact -> Channel(
                    value = item.value,
                    type = ContactType.PUSH_TOKEN.apiKey,
                    device = Device(appId)
                )

                is EmailContact -> Channel(
                    value = item.value,
                    type = ContactType.EMAIL.apiKey,
                    device = Device(appId)
                )
            }
        }

        val field = fields.map {
            Field(
                id = it.key.id,
                value = it.value,
              )
        }

        // The network call runs on the IO dispatcher; the returned Long is the client user id that
        // updateContacts stores.
        return withContext(Dispatchers.IO) {
        api.updateContacts(
            ContactApiModel(
                channels = dataContact,
                fields = field,
                groups = cid?.let { listOf(ContactGroup(it)) }.orEmpty(),
                timeZone = TimeZone.getDefault().id,
                languageCode = Locale.getDefault().language
            )
        )
        }
    }
    //endregion

    override suspend fun syncEvents(listAssoc: ArrayList<UserProperty>) {
        // Does nothing when no contact list has been stored yet; otherwise the stored channels are
        // sent again with the new fields.
        val contacts = getStoredContacts() ?: return
        syncContacts(contacts, listAssoc)
    }
}

/**
 * Base URL for the Pelveno API; the system property pelveno.baseUrl points it elsewhere (tests: this machine)
 * and is read each time a client is built, so a value set after an earlier client still applies
 */
private val baseUrl: String get() = System.getProperty("pelveno.baseUrl", "https://api.pelveno.com/api/v1/")

/**
 * App Id for the Pelveno API
 */
internal val CID = "YOUR_PELVENO_APP_ID"

/**
 * API key for the Pelveno API
 */
internal val KEY = "YOUR_PELVENO_API_KEY"
