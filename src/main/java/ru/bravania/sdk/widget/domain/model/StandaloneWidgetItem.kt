/*
 * Widget item that supplies only an update timestamp and alpha.
 */
package ru.bravania.sdk.widget.domain.model

data class StandaloneWidgetItem(
    override val updateTimestamp: Long,
    override val alpha: Float,
) : WidgetItem()
