package ru.bravania.sdk.sharing.domain.model

/**
 * roleName must equal the server string exactly. Shared roles with any other string are dropped
 * during mapping.
 */
enum class Role(val roleName: String) {

    CONTROL("manage"), //Управление (включение/выключение зажигания, отключение шока)
    LOCATION("location"), //Местоположение
    EVENTS_LOG("event_history"), //История событий
    DRIVE_STYLE("driving_style"), //Статистика вождения
    NOTIFICATIONS("shared_push"),
    SETTINGS("settings_manage"),
    USER("user"),
    SUPPORT("support"),
    FULL_ACCESS("user_full"),
    SUPPORT_ADVANCED("support_advanced"),
    INSTALLER("installer")
}
