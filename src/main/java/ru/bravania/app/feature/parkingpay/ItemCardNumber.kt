/*
 * Closed set of card number states: the empty object or a number holder.
 */
package ru.bravania.app.feature.parkingpay

sealed class ItemCardNumber
