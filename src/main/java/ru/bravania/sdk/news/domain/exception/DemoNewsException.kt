/*
 * NewsException variant holding only its message; equality compares that message.
 */
package ru.bravania.sdk.news.domain.exception

data class DemoNewsException(override val message: String) : NewsException(message)
