/*
 * Sealed base for connection kinds, which lets when expressions over it be exhaustive.
 */
package ru.bravania.sdk.device.domain.model

sealed class Connection
