package ru.bravania.app.feature.device.settings

/**
 * Callbacks from a hint card; each receives the hint that was tapped.
 */
interface HintListener {

    /** Обработка нажатия на кнопку в подсказке */
    fun onHintActionClick(item: ItemDeviceSettingHint)

    /** Обработка нажатия на крестик в подсказке */
    fun onHintCancelClick(item: ItemDeviceSettingHint)
}
