/*
 * Stand-in for the app's two backends: slnet, the device API that ru.bravania.lib.slnet calls (its paths
 * live under /json/, as the client's absolute "/json/v1/..." path expects), and slid, the identity API
 * of ru.bravania.lib.slid (under /slid/). The real servers can't be had, so tests run the app's network
 * path against this plain server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port.
 * It keeps users, sessions and tokens, units and their state, and command results in memory
 * (StubState) and computes every answer from the request and that state, in the wire form that the
 * client's model classes read (their @SerializedName keys). The app reaches it through its own server
 * setting (ServerConfigStorage), never through the fixed hosts that the code names. A third stand-in,
 * the support chat (ChatStub, under /chat/), is found by the app through the application settings
 * the identity stand-in lists (addChatInbox).
 *
 * Use in a test:
 *   val server = StubServer.start()
 *   server.addApp(appId, appSecret)           // the app id/secret the app's server setting names
 *   server.addUser("user@example.org", "pass1")
 *   server.addDevice("user@example.org", "My car")
 *   ... server.slidUrl, server.slnetUrl ...
 *   server.stop()
 */
package ru.bravania.stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private const val SLID_PATH = "/slid/"
private const val SLNET_PATH = "/json/"
private const val CAPTCHA_PATH = "/captcha/"
private const val CHAT_PATH = "/chat/"
private const val ICONS_PATH = "/icons/"

class StubServer private constructor(
    private val http: HttpServer,
    private val executor: ExecutorService,
) {

    private val base = "http://127.0.0.1:${http.address.port}"

    /** Base URL of the slnet (device API) stand-in, ending with '/'. */
    val slnetUrl: String = base + SLNET_PATH

    /** Base URL of the slid (identity API) stand-in, ending with '/'. */
    val slidUrl: String = base + SLID_PATH

    private val state = StubState(base + CAPTCHA_PATH)
    private val slid = SlidStub(state)
    private val slnet = SlnetStub(state)

    /** Base URL of the support chat stand-in, ending with '/'. */
    val chatUrl: String = base + CHAT_PATH

    private val chat = ChatStub(state, chatUrl)

    /** The parking payment stand-in (ParkingStub): zones, cards, debts, sessions; tests set it up here. */
    val parking = ParkingStub(state, base)

    /** The units' settings service stand-in (UnitSettingsStub): settings XML files and variables, the units' settings as written; tests set it up here. */
    val unitSettings = UnitSettingsStub(state).also { slnet.autostart = it::rStart }

    /** The units' alarm clocks stand-in (AlarmClockStub); tests set it up here. */
    val alarmClocks = AlarmClockStub()

    /** The units' geofences stand-in (GeofencesStub); tests set it up here. */
    val geofences = GeofencesStub()

    /** Sharing of units and their trunk links (SharingStub); tests set it up here. */
    val sharing = SharingStub(state, "$base/").also { slnet.extras += it }

    /** News, help documents, stories, user agreements and dashcam galleries (ContentStub); tests add them here. */
    val content = ContentStub(state).also { slnet.extras += it }

    private val reminders = RemindersStub(state)

    /** The command icons beside the command library (IconsStub), which the library names as its url. */
    private val icons = IconsStub(slnet::knowsCommand).also { slnet.iconsUrl = base + ICONS_PATH.removeSuffix("/") }
    private val modules = ModulesStub(state)

    /** Units made but not yet added, which the install wizard adds (WizardStub); tests make them here. */
    val wizard = WizardStub(state).also { slnet.extras += it }

    /** The vehicle catalogue of the vehicle settings (VehiclesStub); tests add vehicles here. */
    val vehicles = VehiclesStub(state).also { slnet.extras += it }

    init {
        slnet.extras += UnitStub(state)
        slnet.extras += reminders
        slnet.extras += MediaStub(state, content)
        slnet.extras += modules
        slnet.eventSources += parking::events
        slnet.eventSources += content::clipEvents
    }

    /** The unit's main-screen modules as the app last wrote them: module id to whether it is shown. */
    fun modules(deviceId: Long): Map<String, Boolean> = synchronized(state) { modules.visibility(deviceId) }

    /** The names of the unit's reminders in the archive ([archived]) or not. */
    fun reminders(deviceId: Long, archived: Boolean): List<String> = synchronized(state) { reminders.names(deviceId, archived) }

    /**
     * Registers an application of the identity API: the app fetches its app code and token with this
     * id and the MD5 digests of this secret.
     */
    @JvmOverloads
    fun addApp(appId: Long, secret: String, name: String = "App $appId") {
        synchronized(state) { state.apps[appId] = StubApp(appId, secret, name) }
    }

    /**
     * Opens a support chat inbox and names it, with this server's chat URL, in the application's
     * settings (chatwootApiUrl, chatwootInboxIdentifier), where the app looks up its support chat.
     * Returns the inbox identifier.
     */
    fun addChatInbox(appId: Long): String = synchronized(state) {
        val app = state.apps[appId] ?: error("no app $appId")
        val inbox = ChatInbox(state.nextChatId++, randomHex(12))
        state.chatInboxes[inbox.identifier] = inbox
        app.properties["chatwootApiUrl"] = chatUrl
        app.properties["chatwootInboxIdentifier"] = inbox.identifier
        inbox.identifier
    }

    /**
     * The support chat conversations of the user with [login] (through the chat contact the app bound
     * to the account), each as the texts of its messages, oldest first.
     */
    fun chatConversations(login: String): Map<Int, List<String>> = synchronized(state) {
        val sourceIds = user(login).chatAccounts.values.toSet()
        state.chatConversations.values
            .filter { it.contact.sourceId in sourceIds }
            .associate { conversation -> conversation.id to conversation.messages.map { it.content } }
    }

    /** The MIME types of the files attached to the messages of the user with [login]'s chat conversations. */
    fun chatAttachmentTypes(login: String): List<String> = synchronized(state) {
        val sourceIds = user(login).chatAccounts.values.toSet()
        state.chatConversations.values.filter { it.contact.sourceId in sourceIds }
            .flatMap { conversation -> conversation.messages.flatMap { message -> message.attachments.map { it.type } } }
    }

    /** Support answers in a chat conversation. */
    @JvmOverloads
    fun chatAgentReply(conversationId: Int, text: String, agentName: String = "Support") {
        synchronized(state) { chat.agentReply(conversationId, text, agentName) }
    }

    /** Adds a setting that apiV3/application/settings lists for the application. */
    fun setAppProperty(appId: Long, name: String, value: String) {
        synchronized(state) {
            val app = state.apps[appId] ?: error("no app $appId")
            app.properties[name] = value
        }
    }

    /**
     * Adds a user who signs in with [login] and [password]. A login with '@' is also the user's
     * confirmed email. With [twoFactor] the sign-in asks for a code sent to the phone, or else to the
     * email; without [phoneConfirmed] it asks for a code sent to the phone, which confirms it.
     * Returns the user's slid id.
     */
    @JvmOverloads
    fun addUser(
        login: String,
        password: String,
        firstName: String = "",
        lastName: String = "",
        phone: String? = null,
        twoFactor: Boolean = false,
        phoneConfirmed: Boolean = true,
    ): Long = synchronized(state) {
        require(state.findUser(login) == null) { "login taken: $login" }
        val user = state.newUser(login, sha1(password))
        user.firstName = firstName
        user.lastName = lastName
        if ('@' in login) state.newContact(user, "email", login, confirmed = true)
        if (phone != null) state.newContact(user, "phone", phone, confirmed = phoneConfirmed)
        if (twoFactor) {
            val contact = user.contacts.firstOrNull { it.type == "phone" } ?: user.contacts.firstOrNull()
            user.authContactId = (contact ?: error("two-factor needs a contact: an email login or a phone")).id
        }
        user.slidId
    }

    /** Adds a further confirmed phone to the contacts of the user with [login]. */
    fun addPhone(login: String, phone: String) {
        synchronized(state) { state.newContact(user(login), "phone", phone, confirmed = true) }
    }

    /** The id the device backend gives the user (the user_id that v3/auth.slid answers). */
    fun slnetUserId(login: String): Long = synchronized(state) { user(login).slnetId }

    /**
     * Adds a unit owned by the user with [login]. [type] is the raw type code (20 is an A96 alarm
     * unit, 61 a tracker). [functions] are the unit's functions beyond those of its kind, and [data]
     * further members of its device data (e.g. "reed", "settings"). Returns the device id.
     */
    @JvmOverloads
    fun addDevice(
        login: String,
        alias: String,
        type: Int = 20,
        typename: String = "A96",
        online: Boolean = true,
        lat: Double = 59.9386,
        lng: Double = 30.3141,
        functions: List<String> = emptyList(),
        data: JsonObject = JsonObject(),
    ): Long = synchronized(state) {
        val unit = StubUnit(state.newUnitId(), user(login), alias, type, typename, online, lat, lng, now())
        unit.extraFunctions += functions
        data.entrySet().forEach { (key, value) -> unit.data.add(key, value) }
        state.units[unit.id] = unit
        unit.id
    }

    /** Shares the unit with another user: it appears among that user's shared devices. */
    fun shareDevice(deviceId: Long, login: String) {
        synchronized(state) { unit(deviceId).sharedWith += user(login) }
    }

    /** Gives the unit an activation code; the user who sends it takes the unit over. */
    fun setActivationCode(deviceId: Long, code: String) {
        synchronized(state) { unit(deviceId).activationCode = code }
    }

    /** Gives the unit a GSM module or none; a unit without one is added over Bluetooth by its serial. */
    fun setDeviceGsm(deviceId: Long, gsm: Boolean) {
        synchronized(state) { unit(deviceId).gsm = gsm }
    }

    /** Gives the unit's command [key] its SMS code ([off] for a toggle's off state), which the command library then lists in place of the one its place there gives. */
    @JvmOverloads
    fun setSmsCode(deviceId: Long, key: String, on: String, off: String? = null) {
        synchronized(state) { unit(deviceId).smsCodes[key] = on to off }
    }

    /** Gives the unit its emergency code, the PIN that turns anti-hijack off. */
    fun setEmergencyCode(deviceId: Long, code: String) {
        synchronized(state) { unit(deviceId).emergencyCode = code }
    }

    /** Sets how precisely the unit knows its position: the radius in metres (0: exact). */
    fun setPositionRadius(deviceId: Long, radius: Int) {
        synchronized(state) { unit(deviceId).positionRadius = radius }
    }

    /** Gives the unit a fuel reading: the litres in its tank, which its OBD data then carries. */
    fun setFuel(deviceId: Long, litres: Int) {
        synchronized(state) { unit(deviceId).fuelLitres = litres }
    }

    /** Sets the car's mileage (km) that the unit reads, as driving the car would. */
    fun setMileage(deviceId: Long, km: Int) {
        synchronized(state) { unit(deviceId).mileage = km }
    }

    /** The unit's change-of-owner code while it is open, else null. */
    fun transferCode(deviceId: Long): Int? = synchronized(state) { unit(deviceId).transferCode }

    /** The unit's serial number, as the unit reports it over Bluetooth. */
    fun deviceSerial(deviceId: Long): String = synchronized(state) { unit(deviceId).serial }

    /** The ids of the units that the user with [login] owns. */
    fun ownDevices(login: String): List<Long> = synchronized(state) {
        val user = user(login)
        state.units.values.filter { it.owner === user }.map { it.id }
    }

    fun setDeviceOnline(deviceId: Long, online: Boolean) {
        synchronized(state) { unit(deviceId).online = online }
    }

    /** Sets one state flag of the unit, as the unit itself would report it (e.g. "door", "alarm"). */
    fun setDeviceState(deviceId: Long, key: String, value: Boolean) {
        synchronized(state) {
            val unit = unit(deviceId)
            unit.state[key] = value
            unit.stateAt = now()
            unit.activityAt = unit.stateAt
        }
    }

    /** The unit's state flags as the server holds them, after any command that is due has run. */
    fun deviceState(deviceId: Long): Map<String, Boolean> = synchronized(state) {
        val unit = unit(deviceId)
        slnet.settle(unit, now())
        LinkedHashMap(unit.state)
    }

    /** How long a unit takes to carry out a command. */
    var commandDelayMillis: Long
        get() = synchronized(state) { state.commandDelayMillis }
        set(value) = synchronized(state) { state.commandDelayMillis = value }

    /** How long an engine started remotely runs until the unit stops it (20 minutes unless set). */
    var engineRunMillis: Long
        get() = synchronized(state) { state.engineRunMillis }
        set(value) = synchronized(state) { state.engineRunMillis = value }

    /** How long the heater runs until the unit stops it (30 minutes unless set). */
    var heaterRunMillis: Long
        get() = synchronized(state) { state.heaterRunMillis }
        set(value) = synchronized(state) { state.heaterRunMillis = value }

    /** The last code the server "sent" to a contact (email or phone), or null. */
    fun lastCode(to: String): String? = synchronized(state) {
        state.codes.lastOrNull { it.to.equals(to, ignoreCase = true) }?.code
    }

    /** The code a captcha image shows, or null once it was used or replaced. */
    fun captchaCode(captchaSid: String): String? = synchronized(state) { state.captchas[captchaSid] }

    /** A one-time password of the user with [login], as the user's other signed-in device would get it. */
    fun newOtp(login: String): String = synchronized(state) { slid.newOtp(user(login)) }

    /** A user token that the identity API issued to the app [appId] for [login] before: an earlier install signed in. */
    fun issueUserToken(login: String, appId: Long = 4L): String = synchronized(state) {
        state.openSession(user(login), state.apps.getValue(appId), "", "127.0.0.1").token
    }

    /** The user tokens the identity API has issued and not closed. */
    fun userTokens(login: String): List<String> = synchronized(state) {
        val user = user(login)
        state.sessions.values.filter { it.user === user }.map { it.token }
    }

    /** The push tokens the device API holds for the user with [login] (v1/user/{id}/add_token), one per phone. */
    fun pushTokens(login: String): List<String> = synchronized(state) { user(login).pushTokens.values.mapNotNull { it.str("token") } }

    /** Every request served so far, as "METHOD /path?query". */
    fun requests(): List<String> = synchronized(state) { state.requests.toList() }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    private fun user(login: String) = state.findUser(login) ?: error("no user $login")

    private fun unit(deviceId: Long) = state.units[deviceId] ?: error("no device $deviceId")

    private fun handle(exchange: HttpExchange) {
        try {
            val uri = exchange.requestURI
            synchronized(state) { state.requests += exchange.requestMethod + " " + uri }
            val call = Call(exchange)
            val path = uri.rawPath
            val slnetPath = if (path.startsWith(SLNET_PATH)) segments(path.removePrefix(SLNET_PATH)) else null
            val reply = when {
                path.startsWith(SLID_PATH) -> slid.handle(call, segments(path.removePrefix(SLID_PATH)))
                slnetPath != null && parking.serves(call, slnetPath) -> parking.handle(call, slnetPath, slnet)
                slnetPath != null && unitSettings.serves(call, slnetPath) -> unitSettings.handle(call, slnetPath)
                slnetPath != null && alarmClocks.serves(call, slnetPath) -> alarmClocks.handle(call, slnetPath, state, slnet, unitSettings, parking)
                slnetPath != null && geofences.serves(call, slnetPath) -> geofences.handle(call, slnetPath, state, slnet)
                slnetPath != null && unitSettings.servesSettings(call, slnetPath) -> unitSettings.handleSettings(call, slnetPath, parking)
                slnetPath != null -> slnet.handle(call, slnetPath)
                path.startsWith(CHAT_PATH) -> chat.handle(call, segments(path.removePrefix(CHAT_PATH)))
                path.startsWith(ICONS_PATH) -> icons.handle(call.method, path.removePrefix(ICONS_PATH))
                path.startsWith(CAPTCHA_PATH) -> captcha(path.removePrefix(CAPTCHA_PATH).removeSuffix(".png"))
                else -> Reply.json(404, JsonObject().apply { addProperty("error", "no such path: $path") })
            }
            reply.send(exchange)
        } catch (e: Throwable) {
            runCatching {
                Reply.json(500, JsonObject().apply { addProperty("error", e.toString()) }).send(exchange)
            }
        } finally {
            exchange.close()
        }
    }

    private fun captcha(sid: String): Reply {
        val code = synchronized(state) { state.captchas[sid] }
            ?: return Reply.json(404, JsonObject().apply { addProperty("error", "no captcha $sid") })
        return Reply(200, CaptchaImage.png(code), "image/png")
    }

    companion object {

        /** Starts a server on 127.0.0.1 on a free port. */
        @JvmStatic
        fun start(): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            val executor = Executors.newCachedThreadPool { runnable ->
                Thread(runnable, "stub-server").apply { isDaemon = true }
            }
            http.executor = executor
            val server = StubServer(http, executor)
            http.createContext("/") { exchange -> server.handle(exchange) }
            http.start()
            return server
        }

        private fun segments(path: String): List<String> =
            path.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
    }
}

/** One request, read whole: method, headers, query and form parameters, JSON body. */
internal class Call(exchange: HttpExchange) {
    val method: String = exchange.requestMethod.uppercase()
    private val headers = exchange.requestHeaders
    val ip: String = exchange.remoteAddress?.address?.hostAddress.orEmpty()
    private val query = parseForm(exchange.requestURI.rawQuery)
    val body: ByteArray = exchange.requestBody.readBytes()
    val contentType: String = header("Content-Type").orEmpty().lowercase()
    private val form =
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(String(body, Charsets.UTF_8))
        else emptyMap()

    /** The body as a JSON object, or null when it is none. */
    val json: JsonObject? by lazy {
        if (body.isEmpty()) null
        else runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrNull()
    }

    fun header(name: String): String? = headers.getFirst(name)

    /** A form field, else a query parameter. */
    fun param(name: String): String? = form[name]?.firstOrNull() ?: query[name]?.firstOrNull()

    fun params(name: String): List<String> = form[name] ?: query[name] ?: emptyList()

    fun formFields(): Map<String, String> = form.mapValues { it.value.last() }

    fun cookie(name: String): String? = header("Cookie")
        ?.split(';')
        ?.map { it.trim() }
        ?.firstOrNull { it.startsWith("$name=") }
        ?.substringAfter('=')

    private fun parseForm(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrEmpty()) return emptyMap()
        val result = LinkedHashMap<String, MutableList<String>>()
        raw.split('&').filter { it.isNotEmpty() }.forEach { pair ->
            val key = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            val value = if ('=' in pair) URLDecoder.decode(pair.substringAfter('='), "UTF-8") else ""
            result.getOrPut(key) { mutableListOf() }.add(value)
        }
        return result
    }
}

internal class Reply(
    val status: Int,
    val body: ByteArray,
    val contentType: String,
    val headers: List<Pair<String, String>> = emptyList(),
) {
    fun withHeader(name: String, value: String) = Reply(status, body, contentType, headers + (name to value))

    fun send(exchange: HttpExchange) {
        exchange.responseHeaders.add("Content-Type", contentType)
        headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1L else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
    }

    companion object {
        fun json(status: Int, body: JsonElement) =
            Reply(status, body.toString().toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")
    }
}

/** An slnet answer: [body] with code 200 and codestring "OK". */
internal fun ok(body: JsonObject) = Reply.json(200, body.apply {
    addProperty("code", 200)
    addProperty("codestring", "OK")
})

/** An slnet refusal: HTTP [status] with its own [code] and [text]. */
internal fun fail(status: Int, code: Int, text: String) = Reply.json(status, JsonObject().apply {
    addProperty("code", code)
    addProperty("codestring", text)
})

/** A string member, or null when it is missing, JSON null or no primitive. */
internal fun JsonObject.str(name: String): String? =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString
