/*
 * Click state that holds a timestamp in ts, compared by value as a data class.
 */
package ru.bravania.app.onboarding

internal data class ClickStatusImpl(val ts: Long) : ClickStatus()
