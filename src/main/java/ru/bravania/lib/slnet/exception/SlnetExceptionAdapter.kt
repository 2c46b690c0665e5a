/*
 * Turns a JSON error body into a typed SlnetException, choosing the subclass from the integer
 * "code" and filling it with the "codestring" text. Success codes give null. So does any body that
 * cannot be read, because every failure is caught, which leaves the decision to the HTTP response.
 * Code 500 is further split by matching its text against ErrorMessage.
 */
package ru.bravania.lib.slnet.exception

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.net.HttpURLConnection

/**
 * Both keys are read from the top level of the JSON error body.
 */
private const val KEY_CODE = "code"
private const val KEY_CODE_STRING = "codestring"

/**
 * Used when the body has no "code" field.
 */
private const val CODE_NONE = -1
private const val CODE_ALREADY_MINE = 201
private const val CODE_409 = 409
private const val CODE_420 = 420
private const val CODE_421 = 421
private const val CODE_422 = 422
private const val CODE_423 = 423
private const val CODE_430 = 430
private const val CODE_432 = 432
private const val CODE_433 = 433
private const val CODE_461 = 461
private const val CODE_462 = 462
private const val CODE_463 = 463
private const val CODE_500 = 500
private const val CODE_1005 = 1005
private const val CODE_1100 = 1100

/**
 * A Gson deserializer, so a body that reports success or cannot be read deserializes to null
 * rather than to an exception.
 */
internal class SlnetExceptionAdapter : JsonDeserializer<SlnetException> {

    /**
     * Returns null when the body reports success: no code, 200..300 except 201, or 461..463, and
     * when it cannot be parsed.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SlnetException? {
        return try {
            // A body that is not a JSON object (an array, for example) throws here and ends in the
            // catch, giving null.
            val jsonObject = json.asJsonObject
            // A missing "code" becomes -1, which the when maps to null. A code that is not a
            // number throws in asInt and also ends as null.
            val code = if (jsonObject.has(KEY_CODE)) jsonObject.get(KEY_CODE).asInt else CODE_NONE
            // A missing "codestring" gives an empty description, so every exception below still
            // gets a non-null string.
            val description = if (jsonObject.has(KEY_CODE_STRING)) jsonObject.get(KEY_CODE_STRING).asString else ""
            // Codes not listed fall to the final branch and keep their number: code 404 gives
            // SlnetCodeException(404, description).
            when (code) {
                // Branches are checked top to bottom, so 201 is matched here before the 200..300
                // range and still raises an error.
                CODE_ALREADY_MINE -> SlnetCodeException(code, description)
                // The range is inclusive, so 200, 250 and 300 all return null, as do 461, 462 and
                // 463.
                CODE_NONE, in 200..300, CODE_461, CODE_462, CODE_463 -> null
                // 401 and 403 come from the HttpURLConnection constants and map to separate
                // authentication and authorization errors.
                HttpURLConnection.HTTP_UNAUTHORIZED -> SlnetUnauthenticatedException(code, description)
                HttpURLConnection.HTTP_FORBIDDEN -> SlnetUnauthorizedException(code, description)
                CODE_409 -> SlnetDeviceNotFoundException(description)
                CODE_420 -> SlnetParkomaticaGeneralException(description)
                CODE_421 -> SlnetParkomaticaValidationException(description)
                CODE_422 -> SlnetIncorrectPageCountException(description)
                CODE_423 -> SlnetSessionStartedException(description)
                CODE_430 -> SlnetHasDebtException(description)
                CODE_432 -> SlnetEarlyFinishUnavailableException(description)
                CODE_433 -> SlnetProlongUnavailableException(description)
                // The description must equal the ErrorMessage text exactly, case included. Any
                // other 500 text gives SlnetCodeException(500, description).
                CODE_500 -> when (description) {
                    ErrorMessage.NO_CONFIRMED_EMAIL -> SlnetNoConfirmedEmailException(description)
                    else -> SlnetCodeException(code, description)
                }
                CODE_1005 -> SlnetDeviceOfflineException(description)
                CODE_1100 -> SlnetGeofencesLimitReachedException(description)
                else -> SlnetCodeException(code, description)
            }
        } catch (th: Throwable) {
            // Any failure reports no error instead of escaping Gson, so the HTTP status decides.
            null
        }
    }
}
