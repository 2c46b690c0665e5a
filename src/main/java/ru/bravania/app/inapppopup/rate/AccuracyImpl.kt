/*
 * Accuracy case holding an integer radius, compared by value as a data class.
 */
package ru.bravania.app.inapppopup.rate

data class AccuracyImpl(
        val radius: Int
) : Accuracy()
