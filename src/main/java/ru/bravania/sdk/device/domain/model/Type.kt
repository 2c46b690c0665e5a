/*
 * Sealed root for device types, which lets a when over them be exhaustive.
 */
package ru.bravania.sdk.device.domain.model

sealed class Type
