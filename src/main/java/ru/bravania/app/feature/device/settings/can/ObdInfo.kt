package ru.bravania.app.feature.device.settings.can

/**
 * Single outcomes that the fragment turns into a toast or an error dialog.
 */
enum class ObdInfo {
    SUCCESS_SENT_REQUEST,
    REFRESH_ERROR,
    LOAD_DATA_ERROR,
    ENGINE_NOT_RUNNING,
    VALET_MODE_ENABLED,
    DEVICE_OFFLINE
}
