/*
 * Stand-in for the app's two backends (slnet and slid), part 1: the state the stand-in server keeps in
 * memory. The real servers can't be had, so StubServer answers the app's calls from this state: the
 * registered applications with their codes and tokens, users with their contacts and password hashes,
 * slid sessions (user tokens), slnet sessions (cookies) bound to them, the codes "sent" to contacts,
 * captchas, two-factor sessions, and the units (devices) with their state and command runs.
 * Every read and write happens under the lock of the StubState instance.
 */
package ru.bravania.stubserver

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Seconds a code sent to a contact stays valid (the TTL the login answer names). */
internal const val CODE_TTL_SECONDS = 60

/** Seconds a two-factor session stays open. */
internal const val TFA_TTL_SECONDS = 300

/** Seconds before a code of a two-factor session may be sent again. */
internal const val TFA_REPEAT_SECONDS = 30

/** Failed logins of one login after which the slid stand-in asks for a captcha. */
internal const val CAPTCHA_AFTER_FAILURES = 3

internal class StubApp(val id: Long, val secret: String, val name: String) {
    /** Application settings that apiV3/application/settings lists: name to value. */
    val properties = LinkedHashMap<String, String>()
}

internal class StubContact(val id: Long, val type: String, val value: String, var confirmed: Boolean)

internal class StubUser(
    val slidId: Long,
    val slnetId: Long,
    var login: String,
    /** Lowercase hex SHA-1 of the password, the form in which the client sends it. */
    var passwordHash: String,
    val registeredAt: Long,
) {
    var firstName = ""
    var middleName = ""
    var lastName = ""
    var companyName = ""
    var sex = ""
    var lang = "en"
    var gmt = "+3"
    val contacts = mutableListOf<StubContact>()
    var authContactId: Long? = null
    /** The "app.data" object the app sent with its last v3/auth.slid. */
    var appData: JsonObject? = null
    /** Push tokens by android_id, as the app sent them to v1/user/{id}/add_token. */
    val pushTokens = LinkedHashMap<String, JsonObject>()
    var silentPush = false
    /** Chat accounts bound through apiV3/chatwoot/attachAccount: category to the chat contact's source id. */
    val chatAccounts = LinkedHashMap<String, String>()

    fun authContact(): StubContact? = authContactId?.let { id -> contacts.firstOrNull { it.id == id } }

    fun email(): String? = contacts.firstOrNull { it.type == "email" }?.value
}

/** One slid user token. */
internal class SlidSession(
    val token: String,
    val tokenId: String,
    val user: StubUser,
    val app: StubApp,
    val userAgent: String,
    val ip: String,
    val createdAt: Long,
) {
    var lastUsedAt = createdAt
}

/** One slnet cookie, opened from a slid user token. */
internal class SlnetSession(val id: String, val slidToken: String, val user: StubUser)

/** CONTACT: the code that confirms a contact the user added; it signs nobody in. */
internal enum class CodePurpose { AUTH, TFA, AUTH_DISABLE, REGISTER, RESTORE, CONTACT }

/** A code the server "sent" to a contact; tests read it with StubServer.lastCode. */
internal class SentCode(
    val to: String,
    val code: String,
    val purpose: CodePurpose,
    val user: StubUser?,
    val contact: StubContact?,
    val sentAt: Long,
    /** For REGISTER: the login and password hash of the account to create. */
    val login: String? = null,
    val passwordHash: String? = null,
) {
    fun isLive(now: Long) = now < sentAt + CODE_TTL_SECONDS * 1000L
}

internal class AppCode(val appId: Long, val expiresAt: Long)

internal class Otp(val user: StubUser, val expiresAt: Long)

/** A two-factor session, opened by a login that names the async-2FA feature. */
internal class TfaSession(
    val id: String,
    val user: StubUser,
    val contact: StubContact,
    val app: StubApp,
    val userAgent: String,
    val ip: String,
    val createdAt: Long,
) {
    var status = "WAITING_FOR_START"
    var transport: String? = null
    var code: String? = null
    var sentAt: Long? = null
    var attemptsLeft = 3
    var token: String? = null
}

/** One command sent to a unit through v2/device/{id}/async. */
internal class CmdRun(
    val id: String,
    val deviceId: Long,
    val key: String,
    val value: Boolean,
    val variables: JsonObject?,
    val startedAt: Long,
) {
    var status = CMD_IN_PROGRESS
    var stoppedAt: Long? = null
}

internal const val CMD_IN_PROGRESS = 1
internal const val CMD_COMPLETED = 2
internal const val CMD_DEVICE_ERROR = 3
internal const val CMD_DEVICE_OFFLINE = 4
internal const val CMD_NO_DATA = 6

/** Raw type codes of beacons and trackers: units without alarm state or controls. */
internal val TRACKER_TYPES = setOf(1, 2, 4, 5, 6, 61)

/** The raw type code the stand-in gives a dashcam on its own: a unit with nothing but its camera. */
internal const val VISION_TYPE = 90

internal class StubUnit(
    val id: Long,
    var owner: StubUser,
    var alias: String,
    val type: Int,
    val typename: String,
    var online: Boolean,
    var lat: Double,
    var lng: Double,
    now: Long,
) {
    val phone = "+7900" + (id % 10_000_000).toString().padStart(7, '0')
    val serial = "SN" + id.toString().padStart(10, '0')
    val firmware = "2.30.1"
    /** The IMEI of the unit's GSM module. */
    val imei = "35" + id.toString().padStart(13, '0')
    val sharedWith = mutableSetOf<StubUser>()
    /** The code printed on the unit: whoever sends it to v2/user/{id}/accept_move takes the unit over. */
    var activationCode: String? = null
    /** The code of a change of owner (v2/device/{id}/move): one per unit until the new owner sends it. */
    var transferCode: Int? = null
    /** Whether the unit's settings are reset when it changes owner. */
    var clearOnMove = false
    /** A unit without a GSM module is added over Bluetooth by its serial (v1/user/{id}/move_device_without_gsm). */
    var gsm = true
    val isTracker get() = type in TRACKER_TYPES || type == VISION_TYPE
    /** The unit's state flags under their wire keys ("arm", "ign", "run", "door", ...). */
    val state = LinkedHashMap<String, Boolean>()
    var stateAt = now
    var activityAt = now
    var positionAt = now
    var speed = 0
    var direction = 0
    var satellites = 9
    var positionRadius = 10
    var gsmLevel = 25
    var gpsLevel = 9
    var cabinTemp = 21
    var engineTemp = 20
    var batteryVolts = 12.6
    /** The car's mileage (km) that an alarm unit reads over OBD; trackers and dashcams read none. */
    var mileage: Int? = if (isTracker) null else 36_500
    var lastEventType: Int? = null
    var lastEventAt: Long? = null
    /** The unit's events, oldest first: event type and when (ms). */
    val events = mutableListOf<Pair<Int, Long>>()
    val commands = LinkedHashMap<String, CmdRun>()
    /** The per-unit key/value store of v2/device/{id}/any: key to the stored JSON text. */
    val storage = LinkedHashMap<String, String>()
    /** When the engine started remotely stops, and when the heater stops (ms), while they run. */
    var engineStopAt: Long? = null
    var heaterStopAt: Long? = null
    /** SMS codes of the unit's commands: command key to its on code and, for a toggle, its off code. */
    val smsCodes = LinkedHashMap<String, Pair<String, String?>>()
    /** The unit's emergency code, on the owner's card: the PIN that turns anti-hijack off. */
    var emergencyCode = randomDigits(4)
    /** Functions the unit has beyond those of its kind (FunctionMapper's aliases: "ble_gen5", "reed", ...). */
    val extraFunctions = mutableListOf<String>()
    /** Further members of the unit's data as the device data answer carries them ("reed", "settings", ...). */
    val data = JsonObject()

    /** The fuel in the tank as the unit reads it (litres), or null for a unit without a fuel reading. */
    var fuelLitres: Int? = null
    /**
     * The fuel settings the app set (v1/device/{id}/fuel_settings): the tank's volume in litres and the
     * units the reading is shown in (0 percent, 1 litres), or null while none are set.
     */
    var tankVolume: Int? = null
    var fuelUnits: Int? = null

    init {
        if (!isTracker) {
            listOf(
                "arm", "alarm", "door", "hood", "trunk", "ign", "run", "r_start", "valet", "hijack",
                "webasto", "out", "hfree", "neutral", "hbrake", "shock_bpass", "tilt_bpass", "add_sens_bpass",
            ).forEach { state[it] = false }
            state["pbrake"] = true
        }
    }

    fun visibleTo(user: StubUser) = owner === user || user in sharedWith

    fun functions(): List<String> =
        (if (type == VISION_TYPE) listOf("info")
        else if (isTracker) listOf("info", "position", "tracking", "events", "gsm")
        else listOf("state", "controls", "info", "events", "position", "tracking", "gsm", "push")) + extraFunctions
}

/** A chat (support) inbox; the app finds it through the identity server's app properties. */
internal class ChatInbox(val id: Int, val identifier: String) {
    val contacts = LinkedHashMap<String, ChatContact>()
}

internal class ChatContact(val id: Int, val sourceId: String, val name: String?, val pubsubToken: String)

internal class ChatConversation(val id: Int, val inbox: ChatInbox, val contact: ChatContact, val attributes: JsonObject?) {
    val messages = mutableListOf<ChatMessage>()
    var status = "open"
    var agentLastSeenAt = 0L
    var contactLastSeenAt = 0L
}

/** One message of a conversation; [senderType] is "contact" for the user, "agent" for support. */
internal class ChatMessage(
    val id: Int,
    val conversation: ChatConversation,
    val content: String,
    val senderType: String,
    val senderName: String,
    val createdAt: Long,
) {
    val attachments = mutableListOf<ChatFile>()
}

internal class ChatFile(val id: Int, val name: String, val type: String, val bytes: ByteArray)

internal class StubState(private val captchaBase: String) {
    val requests = mutableListOf<String>()
    val apps = LinkedHashMap<Long, StubApp>()
    val appCodes = HashMap<String, AppCode>()
    val appTokens = HashMap<String, Long>()
    val users = mutableListOf<StubUser>()
    val sessions = LinkedHashMap<String, SlidSession>()
    val slnetSessions = HashMap<String, SlnetSession>()
    val nonces = HashSet<String>()
    val otps = HashMap<String, Otp>()
    val codes = mutableListOf<SentCode>()
    val captchas = HashMap<String, String>()
    val failedLogins = HashMap<String, Int>()
    val tfaSessions = HashMap<String, TfaSession>()
    val units = LinkedHashMap<Long, StubUnit>()
    var commandDelayMillis = 1500L
    /** How long an engine started remotely runs. */
    var engineRunMillis = ENGINE_RUN_MILLIS
    /** How long the heater runs. */
    var heaterRunMillis = HEATER_RUN_MILLIS
    val chatInboxes = LinkedHashMap<String, ChatInbox>()
    val chatConversations = LinkedHashMap<Int, ChatConversation>()
    var nextChatId = 1

    private var nextUserId = 1000L
    private var nextContactId = 500L
    private var nextUnitId = 870000L
    private var nextCmdId = 1L

    fun newUser(login: String, passwordHash: String): StubUser {
        val slidId = ++nextUserId
        // The device backend numbers its users on its own; v3/auth.slid tells the app this id.
        return StubUser(slidId, slidId + 7_000_000L, login, passwordHash, now()).also { users += it }
    }

    fun newContact(user: StubUser, type: String, value: String, confirmed: Boolean): StubContact =
        StubContact(++nextContactId, type, value, confirmed).also { user.contacts += it }

    fun newUnitId() = ++nextUnitId

    fun newCmdId() = (nextCmdId++).toString() + randomHex(4)

    fun findUser(login: String): StubUser? = users.firstOrNull { user ->
        user.login.equals(login, ignoreCase = true) || user.contacts.any { it.value.equals(login, ignoreCase = true) }
    }

    fun findContact(contactId: Long): Pair<StubUser, StubContact>? {
        for (user in users) {
            val contact = user.contacts.firstOrNull { it.id == contactId } ?: continue
            return user to contact
        }
        return null
    }

    fun openSession(user: StubUser, app: StubApp, userAgent: String, ip: String): SlidSession {
        val session = SlidSession(randomHex(20), randomHex(8), user, app, userAgent, ip, now())
        sessions[session.token] = session
        return session
    }

    fun closeSession(token: String) {
        sessions.remove(token)
        slnetSessions.values.removeAll { it.slidToken == token }
    }

    fun openSlnetSession(slid: SlidSession): String {
        val id = randomHex(16)
        slnetSessions[id] = SlnetSession(id, slid.token, slid.user)
        return id
    }

    /** The user of a live slnet session cookie, or null. */
    fun slnetUser(cookie: String?): StubUser? =
        cookie?.let { slnetSessions[it] }?.takeIf { sessions.containsKey(it.slidToken) }?.user

    fun sendCode(
        to: String,
        purpose: CodePurpose,
        user: StubUser?,
        contact: StubContact?,
        login: String? = null,
        passwordHash: String? = null,
    ): SentCode {
        val code = randomDigits(6)
        return SentCode(to, code, purpose, user, contact, now(), login, passwordHash).also { codes += it }
    }

    fun liveCode(purpose: CodePurpose, now: Long, match: (SentCode) -> Boolean): SentCode? =
        codes.lastOrNull { it.purpose == purpose && it.isLive(now) && match(it) }

    fun newCaptcha(): String {
        val sid = randomHex(12)
        captchas[sid] = randomDigits(4)
        return sid
    }

    fun captchaUrl(sid: String) = "$captchaBase$sid.png"

    fun removeUser(user: StubUser) {
        users.remove(user)
        sessions.values.filter { it.user === user }.map { it.token }.forEach { closeSession(it) }
        units.values.removeAll { it.owner === user }
        units.values.forEach { it.sharedWith.remove(user) }
        tfaSessions.values.removeAll { it.user === user }
    }
}

internal fun now() = System.currentTimeMillis()

internal fun seconds(millis: Long) = millis / 1000L

private val random = SecureRandom()

internal fun randomHex(bytes: Int): String {
    val buffer = ByteArray(bytes)
    random.nextBytes(buffer)
    return buffer.toHex()
}

internal fun randomDigits(count: Int): String = (1..count).map { '0' + random.nextInt(10) }.joinToString("")

internal fun md5(text: String) = digest("MD5", text)

internal fun sha1(text: String) = digest("SHA-1", text)

private fun digest(algorithm: String, text: String): String =
    MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8)).toHex()

private fun ByteArray.toHex(): String = joinToString("") { String.format("%02x", it) }

internal fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))
