/*
 * Widget item that carries only the update timestamp and alpha that every WidgetItem must supply.
 */
package ru.bravania.sdk.widget.domain.model

data class UnauthenticatedWidgetItem(
    override val updateTimestamp: Long,
    override val alpha: Float
) : WidgetItem()
