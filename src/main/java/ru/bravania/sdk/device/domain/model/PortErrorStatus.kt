/*
 * Sealed base for a port's error state, extended by PortErrorStatusEmpty and PortErrorStatusImpl.
 */
package ru.bravania.sdk.device.domain.model

sealed class PortErrorStatus
