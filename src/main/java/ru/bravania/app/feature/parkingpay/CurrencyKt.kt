/*
 * Gives the ruble currency symbol as shown in the Russian locale, looked up again on every read.
 */
@file:JvmName("CurrencyKt")

package ru.bravania.app.feature.parkingpay

import java.util.Currency
import java.util.Locale

private const val RUB_CURRENCY_CODE = "RUB"

private const val LOCALE_RU = "ru"

val rubCurrencySymbol: String
    get() = Currency.getInstance(RUB_CURRENCY_CODE).getSymbol(Locale(LOCALE_RU))
