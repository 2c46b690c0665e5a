/*
 * Single payload value that ReedDiffUtil returns for every changed item.
 */
package ru.bravania.app.feature.device.settings.reed

sealed class ReedChangePayload {
    object None : ReedChangePayload()
}
