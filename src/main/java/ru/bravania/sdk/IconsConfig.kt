package ru.bravania.sdk

/**
 * Defaults allow icon downloads over metered networks but not in roaming; fileCount defaults to
 * six files.
 */
data class IconsConfig(
    val downloadNotificationTitle: String = "SdkManager",
    val downloadNotificationDescription: String = "...",
    /** Разрешить загрузку иконок из тарифицированных соединений */
    val downloadOverMetered: Boolean = true,
    val downloadOverRoaming: Boolean = false,

    val folder: String = "icons",
    val filename: String = "icon.zip",
    /** Имя файла для проверки загруженных иконок */
    val noIconsFilename: String = "noIcons",
    /** Количество файлов в папке с иконками для проверки загруженных иконок */
    val fileCount: Int = 6
)
