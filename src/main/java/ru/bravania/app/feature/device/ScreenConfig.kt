/*
 * Sealed base, so its subclasses must share this package and module, which keeps when checks
 * exhaustive.
 */
package ru.bravania.app.feature.device

sealed class ScreenConfig
