package ru.bravania.app.splash

private const val TAG = "SplashViewModel"

/**
 * Grace period after onTimeout before a restart is requested.
 */
private const val TIMEOUT_MS = 1000L

private const val ID_STATE = 1

private const val ID_TIMEOUT = 2
