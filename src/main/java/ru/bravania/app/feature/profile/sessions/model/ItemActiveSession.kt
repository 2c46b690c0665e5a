/*
 * Sealed root of session list entries, extended by the empty marker and real sessions.
 */
package ru.bravania.app.feature.profile.sessions.model

sealed class ItemActiveSession()
