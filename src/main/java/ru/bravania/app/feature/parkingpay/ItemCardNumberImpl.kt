/*
 * ItemCardNumber case holding a card number string, with data-class equality.
 */
package ru.bravania.app.feature.parkingpay

data class ItemCardNumberImpl(val cardNumber: String): ItemCardNumber()
