/*
 * Names the JSON keys of user payloads as private top-level constants: account fields, the roles,
 * contacts and options collections, option name and value, email validity, and the token, message
 * and OTP fields. KEY_PASS is "otp", the key that Otp reads into password. KEY_OPTION_NAME and
 * KEY_OPTION_VALUE match Option's keys.
 */
package ru.bravania.lib.slid.model.user

private const val KEY_ID = "id"
private const val KEY_LOGIN = "login"

private const val KEY_AUTH_CONTACT_ID = "auth_contact_id"
private const val KEY_DATE_REGISTER = "date_register"
private const val KEY_LAST_NAME = "last_name"
private const val KEY_FIRST_NAME = "first_name"
private const val KEY_MIDDLE_NAME = "middle_name"
private const val KEY_AVATAR = "avatar"
private const val KEY_COMPANY_NAME = "company_name"
private const val KEY_GMT = "gmt"
private const val KEY_LANG = "lang"
private const val KEY_SEX = "sex"
private const val KEY_STATE = "state"

private const val KEY_ROLES = "roles"
private const val KEY_CONTACTS = "contacts"
private const val KEY_OPTIONS = "options"

private const val KEY_OPTION_NAME = "name"
private const val KEY_OPTION_VALUE = "value"

private const val KEY_EMAIL = "email"
private const val KEY_VALID = "valid"

private const val KEY_USER_TOKEN = "user_token"
private const val KEY_MESSAGE = "message"
private const val KEY_PASS = "otp"
private const val KEY_TTL = "ttl"
