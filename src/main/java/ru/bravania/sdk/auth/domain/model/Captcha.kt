/*
 * Captcha challenge holding a uri and a sid; it is not a data class, so two instances are equal
 * only when they are the same object.
 */
package ru.bravania.sdk.auth.domain.model

class Captcha(val uri: String, val sid: String)
