package ru.bravania.app.feature.deviceinfo.transfer.model

/**
 * Transfer code shown on the device transfer screen; empty until the code is loaded.
 */
data class ItemTransferCode(
    val code: String
)
