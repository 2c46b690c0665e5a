/*
 * Root of signal level values, either the SignalLevelEmpty singleton or a SignalLevelImpl with a
 * number.
 */
package ru.bravania.sdk.device.domain.model

sealed class SignalLevel
