/*
 * Holds an optional message that may be null, and compares by value.
 */
package ru.bravania.app.feature.deviceinfo

data class UndefinedException(val message: String?) : Exception()
