/*
 * Sealed base for a reed list, extended by an empty singleton and a list wrapper.
 */
package ru.bravania.sdk.device.domain.model

sealed class ReedList
