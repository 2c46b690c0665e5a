/*
 * Module-internal string constants for an event type and a URL, under a fixed JVM class name.
 */
@file:JvmName("NotificationActionInterceptorActivityKt")

package ru.bravania.app.pushnotification

internal const val EXTRA_EVENT_TYPE = "eventType"
internal const val EXTRA_URL = "url"
