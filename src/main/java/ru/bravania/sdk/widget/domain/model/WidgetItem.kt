/*
 * Sealed base that requires every widget item to provide an update timestamp and an alpha.
 */
package ru.bravania.sdk.widget.domain.model

sealed class WidgetItem {

    abstract val updateTimestamp: Long

    abstract val alpha: Float
}
