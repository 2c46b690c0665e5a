/*
 * Pairs a float score with a Type value of BAD, GOOD or EXCELLENT.
 */
package ru.bravania.app.feature.device.rank.quality.model

data class ScoreData(val score: Float, val type: Type)
