/*
 * Empty text used by DateDecoration for its initial and fallback label.
 */
@file:JvmName("DateDecorationKt")

package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

internal const val EMPTY_STRING = ""
