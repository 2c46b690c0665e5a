/*
 * Sealed root for balance amounts, so a when over it can be exhaustive.
 */
package ru.bravania.sdk.device.domain.model

sealed class BalanceValue
