package ru.bravania.sdk.appsettings.data.storage

import ru.bravania.sdk.appsettings.domain.model.AppSettings

/**
 * Интерфейс для сохранения настроек приложения на устройстве.
 */
interface AppSettingsStorage {
    /**
     * Главные настройки приложения.
     *
     * При чтении восстанавливают состояние из хранилища,
     * при записи сохраняют новое.
     */
    var appSettings: AppSettings
}
