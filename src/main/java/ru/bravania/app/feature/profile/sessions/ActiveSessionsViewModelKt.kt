package ru.bravania.app.feature.profile.sessions

/**
 * Key under which the load subscription is added.
 */
internal const val ID_ACTIVE_SESSIONS = 1

/**
 * Log tag for this view model.
 */
internal const val TAG = "ActiveSessionsViewModel"
