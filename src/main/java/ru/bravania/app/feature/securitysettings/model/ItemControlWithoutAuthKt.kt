/*
 * Converts unauthorized-control settings between the SDK domain model and the screen model by
 * copying the widget, shortcut and notification flags one to one. No flag is inverted or
 * defaulted, so a round trip through both functions returns equal flags.
 */
@file:JvmName("ItemControlWithoutAuthKt")

package ru.bravania.app.feature.securitysettings.model

import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings

fun mapToView(unauthorizedControlSettings: UnauthorizedControlSettings, keepAlive: Boolean): ItemControlWithoutAuth {
    return ItemControlWithoutAuth(
            widgetControl = unauthorizedControlSettings.widgetControl,
            shortcutControl = unauthorizedControlSettings.shortcutControl,
            notificationControl = unauthorizedControlSettings.notificationControl
    )
}

/**
 * This is the inverse of mapToView, so mapToDomain(mapToView(s, k)) has the same three flags as s.
 */
fun mapToDomain(controlWithoutAuth: ItemControlWithoutAuth): UnauthorizedControlSettings {
    return UnauthorizedControlSettings(
            widgetControl = controlWithoutAuth.widgetControl,
            shortcutControl = controlWithoutAuth.shortcutControl,
            notificationControl = controlWithoutAuth.notificationControl
    )
}
