/*
 * Sealed base extended by EventDeeplinkImpl, which holds a string, and EventDeeplinkEmpty.
 */
package ru.bravania.sdk.history.domain.model

sealed class EventDeeplink
