package ru.bravania.sdk

/**
 * Set of possible map types
 */
enum class MapType {
    /**
     * GOOGLE is the value MapConfig.defaultMap falls back to.
     */
    GOOGLE,
    YANDEX,
    STARLINE
}
