/*
 * One history entry; noData is true exactly when value equals ZERO (0).
 */
package ru.bravania.app.feature.device.rank.history.model

data class ItemScoringHistory(val value: Int, val color: Int, val descShort: String, val descLong: String) {
    val noData = value == ZERO
}
