/*
 * Sealed base, so a when over its subclasses can be exhaustive.
 */
package ru.bravania.sdk.device.domain.model

sealed class Autostart
