/*
 * Position of a target as an index and a total count; neither value is range-checked.
 */
package ru.bravania.app.inapppopup.spotlight.model

data class TargetIndexImpl(
    val index: Int,
    val count: Int,
) : TargetIndex()
