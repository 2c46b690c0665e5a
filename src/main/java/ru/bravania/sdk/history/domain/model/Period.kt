/*
 * Sealed time-range base extended by the Today, Yesterday and Week objects and Custom.
 */
package ru.bravania.sdk.history.domain.model

sealed class Period
