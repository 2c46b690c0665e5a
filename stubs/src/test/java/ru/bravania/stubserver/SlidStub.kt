/*
 * Stand-in for the app's identity backend (slid), which can't be had: answers the apiV3 calls of
 * ru.bravania.lib.slid (application code/token, login with captcha, contact code and two-factor session,
 * one-time password, profile and avatar, password, the user's contacts, sessions, registration, restore, logout, the support chat's
 * account binding) from StubState.
 * Every answer is HTTP 200 with {"state": 1|0|2, "desc": ...}, the form SlidClientError and
 * SlidExceptionAdapter read: state 0 carries the error "message" (or each refused field's errors),
 * state 2 a confirmation step.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/** The X-Feature value with which the client asks for the two-factor session. */
private const val FEATURE_ASYNC_TFA = "asyncTfa"

/** SHA-1 of the empty password, as the client sends it. */
private val EMPTY_PASSWORD_HASH = sha1("")

/** Seconds an app code and a one-time password stay valid. */
private const val APP_CODE_TTL_SECONDS = 60
private const val OTP_TTL_SECONDS = 300

internal class SlidFault(val state: Int, val desc: JsonObject) : Exception()

/** A picture the user uploaded as avatar; it is served at avatar/<id>.large. */
private class StubAvatar(val id: String, val contentType: String, val bytes: ByteArray)

/** One part of a multipart/form-data body: its form name, the filename of a file part, its type and bytes. */
private class FormPart(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray)

internal class SlidStub(private val state: StubState) {

    /** Each user's avatar, by slid id. */
    private val avatars = HashMap<Long, StubAvatar>()

    fun handle(call: Call, path: List<String>): Reply {
        synchronized(state) {
            if (call.method == "GET" && path.size == 2 && path[0] == "avatar") {
                val avatar = avatars.values.firstOrNull { "${it.id}.large" == path[1] }
                    ?: return Reply.json(404, answer(0, fault("Not found.").desc))
                return Reply(200, avatar.bytes, avatar.contentType)
            }
            val body = try {
                val desc = route(call, path.joinToString("/"))
                    ?: return Reply.json(404, answer(0, fault("Not found.").desc))
                answer(1, desc.takeUnless { it === NONE })
            } catch (fault: SlidFault) {
                answer(fault.state, fault.desc)
            }
            return Reply.json(200, body)
        }
    }

    private fun answer(state: Int, desc: JsonObject?) = JsonObject().apply {
        addProperty("state", state)
        if (desc != null) add("desc", desc)
    }

    /** Returns the "desc" of a success (NONE for none), or null for a path it does not serve. */
    private fun route(call: Call, path: String): JsonObject? = when ("${call.method} $path") {
        "GET apiV3/application/getCode" -> getAppCode(call)
        "GET apiV3/application/getToken" -> getAppToken(call)
        "GET apiV3/application/settings" -> getAppProperties(call)
        "POST apiV3/user/login" -> login(call)
        "POST apiV3/user/checkToken" -> checkToken(call)
        "POST apiV3/user/logout" -> logout(call)
        "GET apiV3/user/getOtp" -> getOtp(call)
        "POST apiV3/user/loginByOtp" -> loginByOtp(call)
        "POST apiV3/user/sendAuthCode" -> sendAuthCode(call)
        "POST apiV3/user/checkAuthCode" -> checkAuthCode(call)
        "GET apiV3/user/profile" -> profile(call)
        "POST apiV3/user/update" -> update(call)
        "POST apiV3/user/setPassword" -> setPassword(call)
        "POST apiV3/user/checkPassword" -> checkPassword(call)
        "POST apiV3/user/sendAuthDisableCode" -> sendAuthDisableCode(call)
        "GET apiV3/userToken" -> userSessions(call)
        "DELETE apiV3/user" -> removeAccount(call)
        "POST apiV3/user/registerByEmail" -> registerByEmail(call)
        "POST apiV3/user/confirmRegister" -> confirmRegister(call)
        "POST apiV3/user/forget" -> forget(call)
        "POST apiV3/user/restore" -> restore(call)
        "GET apiV3/captcha/refresh" -> refreshCaptcha(call)
        "POST apiV3/tfa/sendCode" -> tfaSendCode(call)
        "GET apiV3/tfa/status" -> tfaStatus(call)
        "POST apiV3/tfa/validateCode" -> tfaValidateCode(call)
        "POST apiV3/contact/add" -> addContact(call)
        "POST apiV3/contact/verify" -> verifyContact(call)
        "POST apiV3/contact/confirm" -> confirmContact(call)
        "POST apiV3/contact/delete" -> deleteContact(call)
        "GET apiV3/chatwoot/getAccounts" -> chatAccounts(call)
        "POST apiV3/chatwoot/attachAccount" -> attachChatAccount(call)
        else -> null
    }

    // ---- application

    private fun getAppCode(call: Call): JsonObject {
        val app = appFromQuery(call)
        if (!call.param("secret").equals(md5(app.secret), ignoreCase = true)) throw fault("Error secret.")
        val code = randomHex(16)
        state.appCodes[code] = AppCode(app.id, now() + APP_CODE_TTL_SECONDS * 1000L)
        return JsonObject().apply { addProperty("code", code) }
    }

    private fun getAppToken(call: Call): JsonObject {
        val app = appFromQuery(call)
        val secret = call.param("secret").orEmpty()
        val time = now()
        state.appCodes.values.removeAll { it.expiresAt <= time }
        // The secret is the MD5 of the app secret followed by a code this app fetched.
        val code = state.appCodes.entries
            .firstOrNull { (candidate, appCode) ->
                appCode.appId == app.id && md5(app.secret + candidate).equals(secret, ignoreCase = true)
            }
            ?.key
            ?: throw fault("Invalid code")
        state.appCodes.remove(code)
        val token = randomHex(20)
        state.appTokens[token] = app.id
        return JsonObject().apply { addProperty("token", token) }
    }

    private fun appFromQuery(call: Call): StubApp {
        val appId = call.param("appId")?.toLongOrNull() ?: throw fault("App not found")
        return state.apps[appId] ?: throw fault("App not found")
    }

    private fun getAppProperties(call: Call): JsonObject {
        val app = requireApp(call)
        val settings = JsonArray()
        app.properties.entries.forEachIndexed { index, (name, value) ->
            settings.add(JsonObject().apply {
                addProperty("id", (index + 1).toString())
                addProperty("application_id", app.id.toString())
                addProperty("name", name)
                addProperty("value", value)
                addProperty("description", "")
            })
        }
        return JsonObject().apply { add("settings", settings) }
    }

    // ---- sign-in

    private fun login(call: Call): JsonObject {
        val app = requireApp(call)
        val login = call.param("login").orEmpty().trim()
        val pass = call.param("pass").orEmpty().lowercase()
        if (login.isEmpty()) throw fault("Login cannot be blank.")
        if (pass.isEmpty() || pass == EMPTY_PASSWORD_HASH) throw fault("Password cannot be blank")
        val key = login.lowercase()
        val captchaPassed = checkCaptcha(call, key)
        val user = state.findUser(login)
        if (user == null || user.passwordHash != pass) {
            state.failedLogins[key] = (state.failedLogins[key] ?: 0) + 1
            if (captchaPassed) throw captchaFault("Captcha is correct, wrong username or password")
            throw fault("Incorrect username or password.")
        }
        state.failedLogins.remove(key)
        val contact = user.authContact()
        if (contact != null) {
            if (call.header("X-Feature") == FEATURE_ASYNC_TFA) {
                val session = TfaSession(randomHex(12), user, contact, app, userAgent(call), call.ip, now())
                state.tfaSessions[session.id] = session
                throw SlidFault(2, JsonObject().apply {
                    addProperty("message", "Confirmation required.")
                    addProperty("sessionId", session.id)
                    add("contact", JsonObject().apply {
                        addProperty("type", contact.type)
                        addProperty("value", contact.value)
                    })
                })
            }
            state.sendCode(contact.value, CodePurpose.AUTH, user, contact)
            throw confirmationNeeded(contact)
        }
        // An account whose phone is not confirmed signs in with the code sent to that phone.
        user.contacts.firstOrNull { it.type == "phone" && !it.confirmed }?.let { phone ->
            state.sendCode(phone.value, CodePurpose.AUTH, user, phone)
            throw confirmationNeeded(phone)
        }
        return signIn(user, app, call)
    }

    private fun confirmationNeeded(contact: StubContact) = SlidFault(2, JsonObject().apply {
        addProperty("message", "Auth code sent.")
        addProperty("phone", contact.value)
        addProperty("contactId", contact.id)
        addProperty("TTL", CODE_TTL_SECONDS)
    })

    /** Checks the captcha once a login failed too often; true when a right captcha came with it. */
    private fun checkCaptcha(call: Call, key: String): Boolean {
        if ((state.failedLogins[key] ?: 0) < CAPTCHA_AFTER_FAILURES) return false
        val sid = call.param("captchaSid")?.takeIf { it.isNotBlank() }
        val code = call.param("captchaCode")?.takeIf { it.isNotBlank() }
        if (sid == null || code == null) throw captchaFault("Captcha needed.")
        val expected = state.captchas.remove(sid)
        if (expected == null || !expected.equals(code.trim(), ignoreCase = true)) throw captchaFault("Captcha error")
        return true
    }

    private fun captchaFault(message: String): SlidFault {
        val sid = state.newCaptcha()
        return fault(message) {
            addProperty("captchaSid", sid)
            addProperty("captchaImg", state.captchaUrl(sid))
        }
    }

    private fun refreshCaptcha(call: Call): JsonObject {
        call.param("captchaSid")?.let { state.captchas.remove(it) }
        val sid = state.newCaptcha()
        return JsonObject().apply {
            addProperty("message", "Captcha needed.")
            addProperty("captchaSid", sid)
            addProperty("captchaImg", state.captchaUrl(sid))
        }
    }

    private fun checkToken(call: Call): JsonObject {
        requireApp(call)
        val token = call.header("User-Token").orEmpty()
        return JsonObject().apply {
            addProperty("user_token", token)
            addProperty("valid", state.sessions.containsKey(token))
        }
    }

    private fun logout(call: Call): JsonObject {
        val session = requireSession(call)
        state.closeSession(session.token)
        return NONE
    }

    private fun sendAuthCode(call: Call): JsonObject {
        requireApp(call)
        val contactId = call.param("contactId")?.toLongOrNull() ?: throw fault("INVALID_ARGUMENTS")
        val (user, contact) = state.findContact(contactId) ?: throw fault("Contact not found.")
        state.sendCode(contact.value, CodePurpose.AUTH, user, contact)
        return NONE
    }

    private fun checkAuthCode(call: Call): JsonObject {
        val app = requireApp(call)
        val contactId = call.param("contactId")?.toLongOrNull() ?: throw fault("INVALID_ARGUMENTS")
        val code = call.param("code").orEmpty().trim()
        val sent = state.liveCode(CodePurpose.AUTH, now()) { it.contact?.id == contactId }
            ?: throw fault("Code not found.")
        if (sent.code != code) throw fault("Incorrect code.")
        state.codes.remove(sent)
        sent.contact!!.confirmed = true
        return signIn(sent.user!!, app, call)
    }

    private fun getOtp(call: Call): JsonObject {
        val session = requireSession(call)
        return JsonObject().apply {
            addProperty("otp", newOtp(session.user))
            addProperty("ttl", OTP_TTL_SECONDS)
        }
    }

    /** Issues a one-time password with which [user] signs in on another device. */
    fun newOtp(user: StubUser): String {
        var otp: String
        do {
            otp = randomDigits(6)
        } while (state.otps.containsKey(otp))
        state.otps[otp] = Otp(user, now() + OTP_TTL_SECONDS * 1000L)
        return otp
    }

    private fun loginByOtp(call: Call): JsonObject {
        val app = requireApp(call)
        val otp = state.otps.remove(call.param("otp").orEmpty().trim())
        if (otp == null || otp.expiresAt <= now() || otp.user !in state.users) throw fault("Invalid pass")
        return signIn(otp.user, app, call)
    }

    // ---- two-factor session

    private fun tfaSession(call: Call): TfaSession {
        val session = state.tfaSessions[call.param("sessionId").orEmpty()] ?: throw fault("SESSION_EXPIRED")
        if (session.status != "SUCCESS" && now() > session.createdAt + TFA_TTL_SECONDS * 1000L) {
            session.status = "EXPIRED"
        }
        return session
    }

    private fun tfaSendCode(call: Call): JsonObject {
        requireApp(call)
        val session = tfaSession(call)
        if (session.status == "EXPIRED" || session.status == "SUCCESS") throw fault("SESSION_EXPIRED")
        val sentAt = session.sentAt
        if (sentAt != null && now() < sentAt + TFA_REPEAT_SECONDS * 1000L) throw fault("TOO_MANY_REQUESTS")
        val known = listOf("baseSms", "mtsSms", "mtsSimPush", "device")
        session.transport = call.params("supportedTransports[]").firstOrNull { it in known } ?: "baseSms"
        session.code = state.sendCode(session.contact.value, CodePurpose.TFA, session.user, session.contact).code
        session.sentAt = now()
        session.status = "IN_PROGRESS"
        return NONE
    }

    private fun tfaStatus(call: Call): JsonObject {
        requireApp(call)
        val session = tfaSession(call)
        val time = now()
        return JsonObject().apply {
            addProperty("status", session.status)
            add("session", JsonObject().apply {
                addProperty("id", session.id)
                addProperty("transport", session.transport)
                addProperty("tsCreate", seconds(session.createdAt))
                addProperty("sentTs", session.sentAt?.let { seconds(it) })
            })
            addProperty("ttl", maxOf(0L, seconds(session.createdAt + TFA_TTL_SECONDS * 1000L - time)))
            addProperty("timeToRepeat", session.sentAt?.let { maxOf(0L, seconds(it + TFA_REPEAT_SECONDS * 1000L - time)) } ?: 0L)
            val token = session.token
            if (session.status == "SUCCESS" && token != null) add("profile", userJson(session.user, token))
        }
    }

    private fun tfaValidateCode(call: Call): JsonObject {
        requireApp(call)
        val session = tfaSession(call)
        if (session.status != "IN_PROGRESS") throw fault("SESSION_EXPIRED")
        if (session.code != call.param("code").orEmpty().trim()) {
            session.attemptsLeft--
            if (session.attemptsLeft <= 0) {
                session.status = "EXPIRED"
                throw fault("TOO_MANY_ATTEMPTS") { addProperty("ttl", TFA_TTL_SECONDS) }
            }
            throw fault("INVALID_CODE") { addProperty("attemptsLeft", session.attemptsLeft) }
        }
        session.token = state.openSession(session.user, session.app, session.userAgent, session.ip).token
        session.status = "SUCCESS"
        return NONE
    }

    // ---- profile

    private fun profile(call: Call): JsonObject {
        val session = requireSession(call)
        val userId = call.param("userId")?.toLongOrNull()
        if (userId != session.user.slidId) throw fault("UNAUTHORIZED")
        return userJson(session.user, null)
    }

    private fun update(call: Call): JsonObject {
        val session = requireSession(call)
        val user = session.user
        val parts = if (call.contentType.startsWith("multipart/form-data")) formParts(call) else emptyList()
        val fields: Map<String, String?> = when {
            call.contentType.startsWith("application/x-www-form-urlencoded") -> call.formFields()
            parts.isNotEmpty() -> parts.filter { it.filename == null }.associate { it.name to String(it.bytes, Charsets.UTF_8) }
            call.json != null -> call.json!!.entrySet()
                .filter { it.value.isJsonPrimitive || it.value.isJsonNull }
                .associate { (name, value) -> name to (if (value.isJsonNull) null else value.asString) }
            else -> throw fault("INVALID_ARGUMENTS")
        }
        fields["userId"]?.toLongOrNull()?.let { if (it != user.slidId) throw fault("UNAUTHORIZED") }
        if (fields["first_name"]?.isBlank() == true) throw SlidFault(0, JsonObject().apply { add("first_name", JsonArray().apply { add("First name cannot be blank.") }) })
        parts.firstOrNull { it.name == "avatar" && it.filename != null }?.let {
            if (it.bytes.isEmpty()) throw fault("INVALID_ARGUMENTS")
            avatars[user.slidId] = StubAvatar(randomHex(16), it.contentType ?: "application/octet-stream", it.bytes)
        }
        fields["first_name"]?.let { user.firstName = it }
        fields["middle_name"]?.let { user.middleName = it }
        fields["last_name"]?.let { user.lastName = it }
        fields["company_name"]?.let { user.companyName = it }
        fields["lang"]?.let { user.lang = it }
        fields["gmt"]?.let { user.gmt = it }
        fields["sex"]?.let { user.sex = it }
        if (fields.containsKey("auth_contact_id")) {
            val contactId = fields["auth_contact_id"]?.toLongOrNull()
            if (contactId == null) {
                // Switching the code off takes the code sent by sendAuthDisableCode.
                if (user.authContactId != null) {
                    val code = fields["authDisableCode"].orEmpty().trim()
                    val sent = state.liveCode(CodePurpose.AUTH_DISABLE, now()) { it.user === user }
                        ?: throw fault("Code not found.")
                    if (sent.code != code) throw fault("Incorrect code.")
                    state.codes.remove(sent)
                }
                user.authContactId = null
            } else {
                val contact = user.contacts.firstOrNull { it.id == contactId && it.confirmed }
                    ?: throw fault("Contact not found or not confirmed.")
                user.authContactId = contact.id
            }
        }
        return userJson(user, null)
    }

    private fun setPassword(call: Call): JsonObject {
        val session = requireSession(call)
        if (call.param("token") != session.token) throw fault("Invalid user token.")
        // The app sends both passwords as SHA-1 hex, as it sends login's pass.
        if (call.param("currentPassword").orEmpty().lowercase() != session.user.passwordHash) {
            throw fault("CURRENT_PASSWORD_INVALID")
        }
        val newPassword = call.param("newPassword").orEmpty()
        if (newPassword.isEmpty()) throw fault("Password cannot be blank")
        session.user.passwordHash = newPassword.lowercase()
        return userJson(session.user, null)
    }

    private fun checkPassword(call: Call): JsonObject {
        val session = requireSession(call)
        if (call.param("pass").orEmpty().lowercase() != session.user.passwordHash) throw fault("WRONG_PASSWORD")
        return NONE
    }

    private fun sendAuthDisableCode(call: Call): JsonObject {
        val session = requireSession(call)
        val contact = session.user.authContact() ?: throw fault("Contact not found or not confirmed.")
        state.sendCode(contact.value, CodePurpose.AUTH_DISABLE, session.user, contact)
        return NONE
    }

    private fun userSessions(call: Call): JsonObject {
        val current = requireSession(call)
        val tokens = JsonArray()
        state.sessions.values.filter { it.user === current.user }.forEach { session ->
            tokens.add(JsonObject().apply {
                addProperty("userId", session.user.slidId)
                addProperty("appId", session.app.id)
                addProperty("ip", session.ip)
                addProperty("userAgent", session.userAgent)
                addProperty("tsCreate", seconds(session.createdAt))
                addProperty("tsLastUsed", seconds(session.lastUsedAt))
                addProperty("isCurrent", session === current)
                addProperty("token", session.token)
                addProperty("tokenId", session.tokenId)
                addProperty("appName", session.app.name)
                addProperty("appDescription", session.app.name)
            })
        }
        return JsonObject().apply { add("tokens", tokens) }
    }

    private fun removeAccount(call: Call): JsonObject {
        val session = requireSession(call)
        val email = session.user.email()
        state.removeUser(session.user)
        return JsonObject().apply { addProperty("email", email) }
    }

    // ---- contacts (added unconfirmed; verify sends a CONTACT code to it, confirm takes that code)

    private fun addContact(call: Call): JsonObject {
        val user = requireSession(call).user
        if (call.param("userId")?.toLongOrNull() != user.slidId) throw fault("UNAUTHORIZED")
        val type = call.param("type").orEmpty()
        // The app sends a phone without its '+', and may keep spaces between its digits.
        val value = call.param("value").orEmpty().trim().let { if (type == "phone") it.filterNot(Char::isWhitespace) else it }
        when (type) {
            "phone" -> if (!value.removePrefix("+").matches(Regex("[0-9]{7,19}"))) throw fault("Incorrect phone.")
            "email" -> if (!value.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw fault("Incorrect email.")
            else -> throw fault("Incorrect type.")
        }
        val taken = state.users.any { other ->
            other.contacts.any { it.value.removePrefix("+").equals(value.removePrefix("+"), ignoreCase = true) && (it.confirmed || other === user) }
        }
        if (taken) throw fault("This contact has already been taken.")
        return contactJson(state.newContact(user, type, value, confirmed = false))
    }

    private fun verifyContact(call: Call): JsonObject {
        val user = requireSession(call).user
        if (call.param("userId")?.toLongOrNull() != user.slidId) throw fault("UNAUTHORIZED")
        val contact = userContact(user, call.param("id"))
        if (contact.confirmed) throw fault("CONTACT_ALREADY_CONFIRMED")
        state.sendCode(contact.value, CodePurpose.CONTACT, user, contact)
        return NONE
    }

    private fun confirmContact(call: Call): JsonObject {
        val user = requireSession(call).user
        val contact = userContact(user, call.param("id"))
        val sent = state.liveCode(CodePurpose.CONTACT, now()) { it.contact === contact } ?: throw fault("Code not found.")
        if (sent.code != call.param("code").orEmpty().trim()) throw fault("Error code.")
        state.codes.remove(sent)
        contact.confirmed = true
        return NONE
    }

    private fun deleteContact(call: Call): JsonObject {
        val user = requireSession(call).user
        if (call.param("userId")?.toLongOrNull() != user.slidId) throw fault("UNAUTHORIZED")
        val contact = userContact(user, call.param("contactId"))
        user.contacts.remove(contact)
        state.codes.removeAll { it.contact === contact }
        return NONE
    }

    private fun userContact(user: StubUser, id: String?): StubContact =
        user.contacts.firstOrNull { it.id == id?.toLongOrNull() } ?: throw fault("Contact not found.")

    // ---- chat accounts (the support chat's contact bound to the user)

    private fun chatAccounts(call: Call): JsonObject {
        val user = requireSession(call).user
        val accounts = JsonArray()
        user.chatAccounts.forEach { (category, sourceId) ->
            accounts.add(JsonObject().apply {
                addProperty("user_id", user.slidId.toString())
                addProperty("source_id", sourceId)
                addProperty("category", category)
            })
        }
        return JsonObject().apply { add("accounts", accounts) }
    }

    private fun attachChatAccount(call: Call): JsonObject {
        val user = requireSession(call).user
        val sourceId = call.param("source_id").orEmpty()
        val category = call.param("category").orEmpty()
        if (sourceId.isEmpty() || category.isEmpty()) throw fault("INVALID_ARGUMENTS")
        user.chatAccounts[category] = sourceId
        return NONE
    }

    // ---- registration and restore

    private fun registerByEmail(call: Call): JsonObject {
        requireApp(call)
        val login = call.param("login").orEmpty().trim()
        val pass = call.param("pass").orEmpty().lowercase()
        if (login.isEmpty()) throw fault("Login cannot be blank.")
        if ('@' !in login) throw fault("Incorrect email.")
        if (pass.isEmpty() || pass == EMPTY_PASSWORD_HASH) throw fault("Password cannot be blank")
        if (state.findUser(login) != null) throw fault("Login has already been taken.")
        state.sendCode(login, CodePurpose.REGISTER, null, null, login = login, passwordHash = pass)
        return NONE
    }

    private fun confirmRegister(call: Call): JsonObject {
        val app = requireApp(call)
        val code = call.param("code").orEmpty().trim()
        val sent = state.liveCode(CodePurpose.REGISTER, now()) { it.code == code } ?: throw fault("Incorrect code.")
        state.codes.remove(sent)
        val login = sent.login!!
        if (state.findUser(login) != null) throw fault("Login has already been taken.")
        val user = state.newUser(login, sent.passwordHash!!)
        state.newContact(user, "email", login, confirmed = true)
        return signIn(user, app, call)
    }

    private fun forget(call: Call): JsonObject {
        requireApp(call)
        val contact = call.param("contact").orEmpty().trim()
        // A confirmed e-mail or phone of a user; the app sends a phone without its '+'.
        val (user, target) = state.users.asSequence()
            .flatMap { user -> user.contacts.asSequence().map { user to it } }
            .firstOrNull { (_, it) ->
                it.confirmed && (it.value.equals(contact, ignoreCase = true) || it.value.removePrefix("+") == contact)
            }
            ?: throw fault("Contact not found or not confirmed.")
        state.sendCode(target.value, CodePurpose.RESTORE, user, target)
        return NONE
    }

    private fun restore(call: Call): JsonObject {
        val app = requireApp(call)
        val code = call.param("code").orEmpty().trim()
        val pass = call.param("pass").orEmpty().lowercase()
        val sent = state.liveCode(CodePurpose.RESTORE, now()) { it.code == code } ?: throw fault("Incorrect code.")
        if (pass.isEmpty() || pass == EMPTY_PASSWORD_HASH) throw fault("Password cannot be blank")
        state.codes.remove(sent)
        val user = sent.user!!
        user.passwordHash = pass
        return signIn(user, app, call)
    }

    // ---- helpers

    private fun signIn(user: StubUser, app: StubApp, call: Call): JsonObject =
        userJson(user, state.openSession(user, app, userAgent(call), call.ip).token)

    private fun userAgent(call: Call) = call.header("User-Agent").orEmpty()

    private fun requireApp(call: Call): StubApp {
        val token = call.header("token")
        if (token.isNullOrBlank()) throw fault("Token missed.")
        val appId = state.appTokens[token] ?: throw fault("Unauthorized.")
        return state.apps[appId] ?: throw fault("Unauthorized.")
    }

    private fun requireSession(call: Call): SlidSession {
        requireApp(call)
        val session = state.sessions[call.header("User-Token").orEmpty()] ?: throw fault("Invalid user token.")
        session.lastUsedAt = now()
        return session
    }

    /** The user as the client's User model reads it; with [token] the answer signs the client in. */
    private fun userJson(user: StubUser, token: String?) = JsonObject().apply {
        addProperty("id", user.slidId)
        addProperty("login", user.login)
        addProperty("state", "active")
        addProperty("first_name", user.firstName)
        addProperty("last_name", user.lastName)
        addProperty("middle_name", user.middleName)
        addProperty("company_name", user.companyName)
        addProperty("sex", user.sex)
        addProperty("lang", user.lang)
        addProperty("gmt", user.gmt)
        addProperty("avatar", avatars[user.slidId]?.id.orEmpty())
        addProperty("date_register", formatDate(user.registeredAt))
        add("contacts", JsonArray().apply {
            user.contacts.forEach { contact ->
                add(contactJson(contact))
            }
        })
        if (user.authContactId != null) addProperty("auth_contact_id", user.authContactId) else add("auth_contact_id", JsonNull.INSTANCE)
        if (token != null) addProperty("user_token", token)
        add("roles", JsonArray().apply { add("user") })
        add("options", JsonArray())
    }

    /** A contact as the client's Contact model reads it. */
    private fun contactJson(contact: StubContact) = JsonObject().apply {
        addProperty("id", contact.id)
        addProperty("type", contact.type)
        addProperty("value", contact.value)
        addProperty("confirmed", if (contact.confirmed) 1 else 0)
    }

    /**
     * The parts of a multipart/form-data body (RFC 7578): each part follows a "--boundary" line, has
     * its headers, an empty line and its bytes; "--boundary--" closes the body.
     */
    private fun formParts(call: Call): List<FormPart> {
        val boundary = call.header("Content-Type").orEmpty().split(';').map { it.trim() }
            .firstOrNull { it.startsWith("boundary=", ignoreCase = true) }
            ?.substringAfter('=')?.trim('"')
            ?: throw fault("INVALID_ARGUMENTS")
        // ISO-8859-1 maps each byte to one char, so the file bytes come back unchanged.
        val text = "\r\n" + String(call.body, Charsets.ISO_8859_1)
        val chunks = text.split("\r\n--$boundary").drop(1)
        if (chunks.none { it.startsWith("--") }) throw fault("INVALID_ARGUMENTS")
        return chunks.takeWhile { !it.startsWith("--") }.map { chunk ->
            val head = chunk.substringAfter("\r\n").substringBefore("\r\n\r\n")
            val headers = head.split("\r\n").associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val disposition = headers["content-disposition"].orEmpty().split(';').map { it.trim() }
            fun attribute(name: String) = disposition.firstOrNull { it.startsWith("$name=") }?.substringAfter('=')?.trim('"')
            FormPart(
                name = attribute("name") ?: throw fault("INVALID_ARGUMENTS"),
                filename = attribute("filename"),
                contentType = headers["content-type"],
                bytes = chunk.substringAfter("\r\n\r\n").toByteArray(Charsets.ISO_8859_1),
            )
        }
    }

    private fun fault(message: String, more: JsonObject.() -> Unit = {}) =
        SlidFault(0, JsonObject().apply { addProperty("message", message); more() })

    private companion object {
        /** The "desc" of a success that carries no data: the answer has no desc. */
        val NONE = JsonObject()
    }
}
