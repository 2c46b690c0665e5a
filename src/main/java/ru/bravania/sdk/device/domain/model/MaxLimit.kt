/*
 * Sealed base for maximum limit values, so a when over them is exhaustive.
 */
package ru.bravania.sdk.device.domain.model

sealed class MaxLimit
