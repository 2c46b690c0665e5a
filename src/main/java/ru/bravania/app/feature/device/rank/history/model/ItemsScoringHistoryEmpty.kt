/*
 * Singleton result for the no-history case; overriding toString prints a readable name instead of
 * the default class-and-hash text.
 */
package ru.bravania.app.feature.device.rank.history.model

object ItemsScoringHistoryEmpty : ItemsScoringHistory() {
    override fun toString(): String = "ItemsScoringHistoryEmpty"
}
