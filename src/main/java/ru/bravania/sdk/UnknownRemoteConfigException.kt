package ru.bravania.sdk

/**
 * Private to this file; carries no message or cause.
 */
private class UnknownRemoteConfigException : Exception()
