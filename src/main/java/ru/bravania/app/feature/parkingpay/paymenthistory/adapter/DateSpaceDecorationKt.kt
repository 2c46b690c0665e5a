/*
 * Shared spacing values: a zero inset and the 20 dp day-gap size.
 */
@file:JvmName("DateSpaceDecorationKt")

package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

internal const val ZERO = 0
internal const val BOTTOM_MARGIN_DP = 20f
