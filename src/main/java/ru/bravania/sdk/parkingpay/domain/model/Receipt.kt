/*
 * Sealed root for receipts, so a `when` over its subclasses in this package can cover every case.
 */
package ru.bravania.sdk.parkingpay.domain.model

sealed class Receipt
