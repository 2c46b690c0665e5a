/*
 * Sealed base for a linked device's state, so a when can be exhaustive.
 */
package ru.bravania.sdk.device.domain.model

sealed class LinkDevice
