/*
 * Turns a Slid JSON response into the matching SlidResponseException, or null when the response
 * carries no error. The integer "state" picks the branch, and the "desc" object supplies the
 * details. Error text from "message" (or "value") is looked up in a fixed table. Confirmation
 * responses are told apart by which keys are present, and a desc without text is read as per-field
 * form errors. Any shape that fits none of these becomes SlidUnexpectedException holding the raw
 * JSON. The private JsonObject extension properties at the end do all the key reading, so field
 * names and required-versus-optional rules live there.
 */
package ru.bravania.lib.slid.exception

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.Locale
import ru.bravania.lib.slid.model.confirm.Contact
import ru.bravania.lib.slid.model.confirm.WebSocketConnectionInfo

private const val KEY_STATE = "state"
private const val KEY_DESC = "desc"
private const val KEY_MESSAGE = "message"
private const val KEY_VALUE = "value"
private const val KEY_CAPTCHA_IMG = "captchaImg"
private const val KEY_CAPTCHA_SID = "captchaSid"
private const val KEY_STATUS = "status"
private const val KEY_WS_CONNECTION_INFO = "ws"
private const val KEY_WS_URL = "url"
private const val KEY_WS_CHANNEL = "channel"
private const val KEY_SESSION_ID = "sessionId"
private const val KEY_CONTACT_ID = "contactId"
private const val KEY_CONTACT = "contact"
private const val KEY_TYPE = "type"
private const val KEY_ATTEMPTS_LEFT = "attemptsLeft"
private const val KEY_TTL = "TTL"
private const val KEY_PHONE = "phone"

/**
 * Deserialize JSON to a matching [SlidResponseException].
 */
class SlidExceptionAdapter : JsonDeserializer<SlidResponseException> {

    /**
     * Returning null means the response is not an error; Gson JSON failures such as missing
     * required keys or wrong element types propagate as exceptions from the accessors.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        t: Type,
        c: JsonDeserializationContext
    ): SlidResponseException? {
        // The root must be a JSON object, or asJsonObject throws.
        val jsonObject = json.asJsonObject
        return when (jsonObject.state) {
            // With a message, the text table decides; without one, desc is read as form errors.
            // Only an empty form falls through to unexpected, so {"state":0,"desc":{}} yields
            // SlidUnexpectedException while {"state":0,"desc":{"login":["Too short"]}} yields
            // SlidFormException mapping login to ["Too short"].
            0 -> jsonObject.description?.run {
                message?.let { deserialize(message = it, description = this) } ?: deserialize(this)
            } ?: unexpected(json.toString())
            // State 1 never produces an exception.
            1 -> null
            // Order matters: a status in desc marks a non-error state-2 reply and wins even if a
            // message is also present.
            2 -> when {
                jsonObject.description?.status != null -> null
                // Here a message leads to a confirmation exception instead of the text table, and
                // a desc with neither message nor fields yields null rather than unexpected.
                jsonObject.description == null -> unexpected(json.toString())
                else -> jsonObject.description!!.message?.let { message ->
                    deserializeConfirmError(message, jsonObject.description!!)
                } ?: deserialize(jsonObject.description!!)
            }
            else -> unexpected(json.toString())
        }
    }

    /**
     * Used both with the whole raw JSON and, from the text table, with just the unmatched message.
     */
    private fun unexpected(message: String): SlidUnexpectedException =
        SlidUnexpectedException(message)

    /**
     * A phone key takes precedence over sessionId, so
     * {"message":"x","phone":"+7…","contactId":5,"TTL":60} gives SlidConfirmationNeededException
     * even if sessionId is also set. The phone branch requires contactId and a TTL, and the
     * sessionId branch requires a contact object. With neither key, only the message is kept.
     */
    private fun deserializeConfirmError(
        message: String,
        description: JsonObject
    ): SlidResponseException? = when {
        description.phone != null ->
            SlidConfirmationNeededException(
                message,
                description.phone!!,
                description.contactId,
                description.ttl
            )
        description.sessionId != null ->
            SlidConfirmationRequiredException(
                message,
                description.sessionId!!,
                description.contact,
                description.ws
            )
        else -> SlidContactConfirmationNeededException(message)
    }

    /**
     * Matching is exact and case-sensitive, so near-identical texts map to different types:
     * "Captcha error" and "Captcha error." differ, as do "Ban." and "Ban". Captcha entries require
     * both captchaSid and captchaImg, and "Auth code already sent." requires phone, contactId and
     * a TTL. Unknown text becomes SlidUnexpectedException carrying only that text.
     */
    private fun deserialize(message: String, description: JsonObject): SlidResponseException? =
        when (message) {
            // Account exceptions.
            "CONTACT_NOT_FOUND", "Contact not found." -> SlidContactNotFoundException(message)
            "This contact has already been taken." -> SlidContactAlreadyTakenException(message)
            "MISSING_ATTRIBUTE" -> SlidUserInvalidInputException(message)
            "Login has already been taken." -> SlidUserLoginTakenException(message)
            "CONTACT_ALREADY_CONFIRMED" -> SlidContactAlreadyConfirmed(message)
            "INVALID_ARGUMENTS" -> SlidInvalidArgumentsException(message)
            "Incorrect login." -> SlidUserLoginFormatException(message)
            "Login cannot be blank." -> SlidUsernameBlankException(message)
            "Password cannot be blank" -> SlidUserPasswordBlankException(message)
            "Incorrect username or password." -> SlidUserWrongUsernameOrPasswordException(message)
            "INVALID_CODE" -> SlidInvalidConfirmationCodeException(
                message = message,
                attemptsLeft = description.attemptsLeft
            )
            "Code not found." -> SlidUserConfirmCodeExpiredException(message)
            "Auth code already sent." -> SlidUserConfirmCodeAlreadySentException(
                message = message,
                phone = description.phone!!,
                contactId = description.contactId,
                ttl = description.ttl
            )
            "Pass already sent" -> SlidUserOtpAlreadySentException(
                message = message,
                ttl = description.ttl
            )
            "TOO_MANY_ATTEMPTS" -> SlidUserTooManyAttemptsException(
                message = message,
                ttl = description.ttl
            )
            "Invalid pass" -> SlidUserInvalidOtpException(message)
            "WRONG_PASSWORD" -> SlidUserWrongPasswordException(message)
            "CURRENT_PASSWORD_INVALID" -> SlidUserInvalidCurrentPasswordException(message)
            "Captcha error" -> SlidCaptchaIncorrectException(
                message = message,
                captchaSid = description.captchaSid,
                captchaImg = description.captchaImg
            )
            "Captcha is correct, wrong username or password" -> SlidCaptchaWrongCredentialsException(
                message = message,
                captchaSid = description.captchaSid,
                captchaImg = description.captchaImg
            )
            "Captcha error." -> SlidCaptchaErrorException(
                message = message,
                captchaImg = description.captchaImg,
                captchaSid = description.captchaSid
            )
            "Captcha needed." -> SlidCaptchaNeededException(
                message = message,
                captchaSid = description.captchaSid,
                captchaImg = description.captchaImg
            )
            "Incorrect phone." -> SlidContactWrongPhoneException(message)
            "Incorrect email." -> SlidContactWrongEmailException(message)
            "Maximum number of contacts exceeded." -> SlidTooManyContactsException(message)
            "Incorrect code." -> SlidUserWrongConfirmCodeException(message)
            "Error code." -> SlidContactWrongConfirmCodeException(message)
            "Incorrect type." -> SlidContactWrongTypeException(message)
            "PROFILE_CONTACTS_REQUIRED" -> SlidProfileContactsRequiredException(message)
            "Contact not found or not confirmed." -> SlidUserContactNotFoundOrNotConfirmedException(
                message
            )
            "The phone number cannot be verified in your country." -> SlidContactVerifyForeign(message)
            "Phone numbers cannot be used for user authentication in your country of residence." ->
                SlidContactForeignTFA(message)
            "You cannot add a phone number in your country." -> SlidContactAddForeign(message)
            "CARD_LOGIN_REMOVE_IS_FORBIDDEN" -> SlidProfileRemoveForbiddenException(message)

            // Auth exceptions.
            "SESSION_EXPIRED" -> SlidSessionExpiredException(message)
            "Invalid user token." -> SlidInvalidUserTokenException(message)

            // Server exceptions.
            "Token missed." -> SlidMissedAppTokenException(message)
            "Invalid code" -> SlidInvalidAppCodeException(message)
            "Error secret." -> SlidInvalidAppPasswordException(message)
            "Ban." -> SlidDDOSBanException(message)
            "TOO_MANY_REQUESTS", "Too many requests." -> SlidTooManyCodeRequestsException(message)
            "Ban" -> SlidToManyRequestsException(message)
            "UNAUTHORIZED" -> SlidUnauthorizedException(message)
            "App not found" -> SlidInvalidAppIdException(message)
            "Unauthorized." -> SlidInvalidAppTokenException(message)
            "SERVICE_UNAVAILABLE" -> SlidServiceUnavailableException(message)
            else -> unexpected(message)
        }

    // Field errors as 'field_name' to 'error_messages'; no exception when there are none.
    private fun deserialize(description: JsonObject): SlidResponseException? =
        description.entrySet()
            .map { (field, value) ->
                field to value.asJsonArray.map(JsonElement::getAsString)
            }
            .toMap()
            .takeIf { it.isNotEmpty() }
            ?.run {
                // Every desc entry must be an array of strings, or Gson throws while building this
                // map; later duplicate keys cannot occur because JsonObject keys are unique.
                SlidFormException(this)
            }

    /**
     * Required: the key must exist, since get returns null for an absent key before asInt is
     * applied.
     */
    private val JsonObject.state: Int get() = get(KEY_STATE).asInt
    /**
     * Optional, but when present it must be a JSON object.
     */
    private val JsonObject.description: JsonObject? get() = get(KEY_DESC)?.asJsonObject

    /**
     * Falls back to "value" only when "message" is absent.
     */
    private val JsonObject.message: String?
        get() = get(KEY_MESSAGE)?.asString
            ?: get(KEY_VALUE)?.asString

    /**
     * Required, like captchaSid below; used only by the captcha entries.
     */
    private val JsonObject.captchaImg: String get() = get(KEY_CAPTCHA_IMG).asString
    private val JsonObject.captchaSid: String get() = get(KEY_CAPTCHA_SID).asString
    /**
     * Optional here because its presence is what selects the confirmation-needed branch.
     */
    private val JsonObject.phone: String? get() = get(KEY_PHONE)?.asString
    /**
     * Optional; its presence selects the confirmation-required branch when no phone is given.
     */
    private val JsonObject.sessionId: String? get() = get(KEY_SESSION_ID)?.asString
    /**
     * Required whenever a phone-based exception is built.
     */
    private val JsonObject.contactId: Long get() = get(KEY_CONTACT_ID).asLong
    /**
     * Nested object whose "type" and "value" strings are both required.
     */
    private val JsonObject.contact: Contact get() = get(KEY_CONTACT).asJsonObject.run {
        Contact(
            type = get(KEY_TYPE).asString,
            value = get(KEY_VALUE).asString
        )
    }

    /**
     * Optional nested object; when present, both "url" and "channel" must be strings.
     */
    private val JsonObject.ws: WebSocketConnectionInfo? get() = get(KEY_WS_CONNECTION_INFO)
        ?.asJsonObject?.run {
            WebSocketConnectionInfo(
                url = get(KEY_WS_URL).asString,
                channel = get(KEY_WS_CHANNEL).asString
            )
        }

    /**
     * Only its presence matters to the state-2 check, not its value.
     */
    private val JsonObject.status: String? get() = get(KEY_STATUS)?.asString
    /**
     * Required for the INVALID_CODE entry.
     */
    private val JsonObject.attemptsLeft: Int get() = get(KEY_ATTEMPTS_LEFT).asInt

    /**
     * Reads "TTL" first and only then "ttl", so {"ttl":60} gives 60 and {"TTL":30,"ttl":60} gives
     * 30; one of the two must exist.
     */
    private val JsonObject.ttl: Int
        get() = get(KEY_TTL)?.asInt
            ?: get(KEY_TTL.lowercase(Locale.getDefault())).asInt
}
