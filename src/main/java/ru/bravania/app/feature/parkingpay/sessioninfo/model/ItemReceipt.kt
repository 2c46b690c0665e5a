/*
 * Sealed base for receipt state; ItemReceiptEmpty and ItemReceiptImpl extend it.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

sealed class ItemReceipt
