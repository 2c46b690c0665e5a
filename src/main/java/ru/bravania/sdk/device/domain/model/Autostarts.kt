/*
 * Sealed base extended by AutostartsDefined and AutostartsEmpty in this package.
 */
package ru.bravania.sdk.device.domain.model

sealed class Autostarts
