package ru.bravania.sdk.common.selected

/**
 * Слушатель события выбора.
 */
interface OnSelectedListener {

    /**
     * Receives the deviceId of the selection made.
     */
    fun onSelected(deviceId: Long)
}
