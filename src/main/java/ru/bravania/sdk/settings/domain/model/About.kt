/*
 * Sealed root for device info, so a when over its subclasses can be exhaustive.
 */
package ru.bravania.sdk.settings.domain.model

sealed class About
