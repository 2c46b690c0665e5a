/*
 * Sealed root for temperatures, so a when over its cases can be exhaustive.
 */
package ru.bravania.sdk.device.domain.model

sealed class Temperature
