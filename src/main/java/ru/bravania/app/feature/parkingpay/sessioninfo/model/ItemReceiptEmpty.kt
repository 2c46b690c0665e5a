/*
 * Singleton receipt value that carries no URL.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

object ItemReceiptEmpty: ItemReceipt()
