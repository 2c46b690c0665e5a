/*
 * Shared zero constant; being internal, it is visible only within this module.
 */
package ru.bravania.app.feature.device.rank.history.model

internal const val ZERO = 0
