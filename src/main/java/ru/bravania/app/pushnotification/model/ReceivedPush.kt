/*
 * Sealed root that Notification and ClientAction extend, so a when over pushes can be exhaustive.
 */
package ru.bravania.app.pushnotification.model

sealed class ReceivedPush
