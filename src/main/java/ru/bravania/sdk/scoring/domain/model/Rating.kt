/*
 * Sealed base for rating results, subclassed by RatingDefined and RatingEmpty.
 */
package ru.bravania.sdk.scoring.domain.model

sealed class Rating
