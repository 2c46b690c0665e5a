/*
 * All three unauthorized control defaults are false; JvmName sets the Java facade class name for
 * them.
 */
@file:JvmName("UnauthorizedControlSettingsKt")

package ru.bravania.sdk.appsettings.domain.model

const val DEFAULT_WIDGET_UNAUTHORIZED_CONTROL = false
const val DEFAULT_SHORTCUT_UNAUTHORIZED_CONTROL = false
const val DEFAULT_NOTIFICATION_UNAUTHORIZED_CONTROL = false
