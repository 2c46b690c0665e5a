package ru.bravania.app.feature.securitysettings.model

/**
 * Screen copy of the three UnauthorizedControlSettings flags, converted one to one.
 */
data class ItemControlWithoutAuth(

        val widgetControl: Boolean,

        val shortcutControl: Boolean,

        val notificationControl: Boolean
)
