/*
 * Singleton standing for no rating data, with a fixed toString name.
 */
package ru.bravania.sdk.scoring.domain.model

object RatingEmpty : Rating() {
    override fun toString() = "RatingEmpty"
}
