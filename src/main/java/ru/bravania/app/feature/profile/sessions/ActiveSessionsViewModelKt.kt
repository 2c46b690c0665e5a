/*
 * Key for registering the session-loading request with BaseViewModel.
 */
package ru.bravania.app.feature.profile.sessions

internal const val ID_ACTIVE_SESSIONS = 1
