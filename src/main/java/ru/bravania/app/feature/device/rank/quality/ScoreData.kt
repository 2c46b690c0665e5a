/*
 * Pairs a float score with a Type grade; nothing here keeps the score and the grade consistent.
 */
package ru.bravania.app.feature.device.rank.quality

data class ScoreData (
    val score: Float,
    val type: Type
)
