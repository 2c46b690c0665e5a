/*
 * Sealed root for timestamps, so a `when` over its subclasses in this package can cover every
 * case.
 */
package ru.bravania.sdk.parkingpay.domain.model

sealed class Timestamp
