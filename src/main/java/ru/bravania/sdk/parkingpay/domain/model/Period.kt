/*
 * Sealed base type for periods, declaring no members of its own.
 */
package ru.bravania.sdk.parkingpay.domain.model

sealed class Period
