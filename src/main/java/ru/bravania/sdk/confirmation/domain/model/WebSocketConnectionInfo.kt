/*
 * Sealed base for WebSocket connection details, so `when` checks can be exhaustive.
 */
package ru.bravania.sdk.confirmation.domain.model

sealed class WebSocketConnectionInfo
