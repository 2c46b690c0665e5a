/*
 * Defines the default units value, KM with needsConversion false; JvmName sets the Java class name
 * to UnitsDataKt.
 */
@file:JvmName("UnitsDataKt")

package ru.bravania.sdk.settings.domain.model

val DEFAULT_UNITS = UnitsData(distance = Unit.KM, needsConversion = false)
