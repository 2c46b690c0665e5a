/*
 * Sealed base for health values, so a when over them can be exhaustive.
 */
package ru.bravania.sdk.device.domain.model

sealed class Health
