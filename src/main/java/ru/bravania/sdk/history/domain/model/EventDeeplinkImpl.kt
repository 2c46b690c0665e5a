/*
 * Deeplink variant holding the link string; data-class equality compares that string.
 */
package ru.bravania.sdk.history.domain.model

data class EventDeeplinkImpl(val deeplink: String) : EventDeeplink()
