/*
 * Sealed root of message kinds: an empty message or a string resource message.
 */
package ru.bravania.app.feature.device.history.info.model

sealed class HistoryInfoMessage
