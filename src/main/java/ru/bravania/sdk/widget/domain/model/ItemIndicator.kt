/*
 * A plain value that pairs an indicator's visibility flag with its critical flag.
 */
package ru.bravania.sdk.widget.domain.model

data class ItemIndicator(
    val visibility: Boolean,
    val critical: Boolean
)
