/*
 * Sealed root of the history result, so a `when` over its subclasses can be exhaustive.
 */
package ru.bravania.app.feature.device.rank.history.model

sealed class ItemsScoringHistory
