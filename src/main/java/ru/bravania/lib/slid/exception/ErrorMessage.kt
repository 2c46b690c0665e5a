/*
 * Collects error texts as compile-time string constants that are visible only inside this module.
 * Some are sentence-style messages and others are upper-case codes. Because they are const, every
 * use is inlined, and any value compares only against an exactly equal string.
 */
package ru.bravania.lib.slid.exception

internal object ErrorMessage {

    /**
     * A sentence without a trailing period, unlike most of the sentence-style texts here.
     */
    const val CAPTCHA_CWUP = "Captcha is correct, wrong username or password"
    const val WRONG_PASSWORD = "WRONG_PASSWORD"
    const val APP_NOT_FOUND = "App not found"
    const val MISSED_APP_TOKEN = "Token missed."
    const val INVALID_APP_TOKEN = "Unauthorized."
    const val INVALID_USER_TOKEN = "Invalid user token."
    const val SESSION_EXPIRED = "SESSION_EXPIRED"
    const val UNAUTHORIZED = "UNAUTHORIZED"
    const val INCORRECT_LOGIN = "Incorrect login."
    const val INCORRECT_PHONE = "Incorrect phone."
    const val INCORRECT_EMAIL = "Incorrect email."
    const val INCORRECT_USERNAME_OR_PASSWORD = "Incorrect username or password."
    const val INCORRECT_CODE = "Incorrect code."
    const val INCORRECT_TYPE = "Incorrect type."
    const val AUTH_CODE_SENT  = "Auth code already sent."
    const val OTP_ALREADY_SENT  = "Pass already sent"
    const val CODE_NOT_FOUND = "Code not found."
    const val CONTACT_NOT_FOUND = "Contact not found."
    /**
     * The name adds "or deleted", but the value is the bare code CONTACT_NOT_FOUND, which is a
     * different string from CONTACT_NOT_FOUND's "Contact not found."
     */
    const val CONTACT_NOT_FOUND_OR_DELETED = "CONTACT_NOT_FOUND"
    const val CONTACT_NOT_FOUND_CONFIRMED = "Contact not found or not confirmed."
    const val CAPTCHA_NEEDED = "Captcha needed."
    const val CAPTCHA_ERROR = "Captcha error."
    const val ERROR_SECRET = "Error secret."
    const val LOGIN_TAKEN = "Login has already been taken."
    const val LOGIN_BLANK = "Login cannot be blank."
    const val WRONG_CONTACT_CONFIRM_CODE = "Error code."
    /**
     * Differs from CAPTCHA_ERROR only by the missing trailing period, so the two are distinct
     * values.
     */
    const val ERROR_CAPTCHA = "Captcha error"
    const val MAXIMUM_NUMBER_OF_CONTACTS_EXCEEDED = "Maximum number of contacts exceeded."
    const val THIS_CONTACT_HAS_ALREADY_BEEN_TAKEN = "This contact has already been taken."
    const val LAST_CONTACT = "Last contact"
    const val TOO_MANY_REQUESTS = "Too many requests."
    /**
     * DDOS_BAN and BAN likewise differ only by the trailing period.
     */
    const val DDOS_BAN = "Ban."
    const val BAN = "Ban"
    const val INVALID_OTP = "Invalid pass"
    const val MISSING_ATTRIBUTE = "MISSING_ATTRIBUTE"
    const val PROFILE_CONTACTS_REQUIRED = "PROFILE_CONTACTS_REQUIRED"
    const val PASSWORD_BLANK  = "Password cannot be blank"
    const val CANT_ADD_FOREIGN_NUMBER = "You cannot add a phone number in your country."
    const val CANT_VERIFY_FOREIGN_NUMBER = "The phone number cannot be verified in your country."
    const val TFA_FOREIGN_NUMBER_RESTRICTED = "Phone numbers cannot be used for user authentication in your country of residence."
    /**
     * Not the same string as INVALID_CONFIRMATION_CODE, whose value is the code form INVALID_CODE.
     */
    const val INVALID_APP_CODE = "Invalid code"
    const val CARD_LOGIN_REMOVE_IS_FORBIDDEN = "CARD_LOGIN_REMOVE_IS_FORBIDDEN"
    const val CONTACT_ALREADY_CONFIRMED = "CONTACT_ALREADY_CONFIRMED"
    const val INVALID_CONFIRMATION_CODE = "INVALID_CODE"
    const val INVALID_ARGUMENTS = "INVALID_ARGUMENTS"
    const val TOO_MANY_ATTEMPTS = "TOO_MANY_ATTEMPTS"
    /**
     * The value is the code TOO_MANY_REQUESTS, which is not equal to the TOO_MANY_REQUESTS
     * constant's sentence "Too many requests."
     */
    const val TOO_MANY_CODE_REQUESTS = "TOO_MANY_REQUESTS"
    const val CURRENT_PASSWORD_INVALID = "CURRENT_PASSWORD_INVALID"
    const val SERVICE_UNAVAILABLE = "SERVICE_UNAVAILABLE"
}
