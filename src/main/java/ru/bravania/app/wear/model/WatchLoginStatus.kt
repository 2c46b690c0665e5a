/*
 * Sealed base for watch login status; each subclass is a data-less object.
 */
package ru.bravania.app.wear.model

sealed class WatchLoginStatus
