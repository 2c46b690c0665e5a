/*
 * Sealed set of change payload kinds for session rows, with None as its case.
 */
package ru.bravania.app.feature.profile.sessions.adapter

sealed class ActiveSessionsChangePayload {

  object None : ActiveSessionsChangePayload()

}
