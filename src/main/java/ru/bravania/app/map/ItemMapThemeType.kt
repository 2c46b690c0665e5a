package ru.bravania.app.map

enum class ItemMapThemeType {
    /** Light map theme */
    LIGHT_THEME,
    /** Dark map theme */
    DARK_THEME,
    /** Follows the app theme */
    FOLLOW_APP_THEME,
}
