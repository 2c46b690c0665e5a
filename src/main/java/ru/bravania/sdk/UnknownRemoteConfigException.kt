package ru.bravania.sdk

/**
 * Raised by DefaultRemoteConfig for every key; carries no message or cause.
 */
internal class UnknownRemoteConfigException : Exception()
