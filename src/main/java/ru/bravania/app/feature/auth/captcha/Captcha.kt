/*
 * Pairs a captcha's uri with its sid as plain strings, with no checks on either.
 */
package ru.bravania.app.feature.auth.captcha

data class Captcha(
    val uri: String,
    val sid: String
)
