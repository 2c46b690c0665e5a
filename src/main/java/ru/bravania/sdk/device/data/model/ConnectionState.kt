/*
 * Sealed root of connection states, so a `when` over it can be exhaustive without an else branch.
 */
package ru.bravania.sdk.device.data.model

sealed class ConnectionState
