package ru.bravania.sdk.common.session

/** Событие окончания/начала сессии. */
interface SessionListener {

    /**
     * Start and stop arrive as separate calls.
     */
    fun onSessionStarted()

    fun onSessionStopped()
}
