/*
 * Shared string keys, exposed to Java under the class name ConfirmationKt.
 */
@file:JvmName("ConfirmationKt")

package ru.bravania.app.feature.parkingpay.confirmation.model

const val KEY_CONFIRMATION = "confirmed"
const val CONFIRMATION_REQUEST = "confirmation"
