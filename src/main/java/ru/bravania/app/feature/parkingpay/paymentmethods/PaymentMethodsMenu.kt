/*
 * Three states the payment-methods menu can be in, including edit mode.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods

enum class PaymentMethodsMenu { UNKNOWN, IDLE, IN_EDIT_MODE }
