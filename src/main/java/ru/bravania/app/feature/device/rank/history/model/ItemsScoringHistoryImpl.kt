/*
 * Non-empty history result holding the entries and their average score.
 */
package ru.bravania.app.feature.device.rank.history.model

data class ItemsScoringHistoryImpl(
    val items: List<ItemScoringHistory>,
    val avgScore: Double
) : ItemsScoringHistory() {

    /**
     * Computed once at construction; it is also true for an empty list, because all() returns true
     * when there are no items.
     */
    val preventHighlight: Boolean = items.all { it.value == ZERO }

}
