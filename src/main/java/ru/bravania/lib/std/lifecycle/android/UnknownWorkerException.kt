package ru.bravania.lib.std.lifecycle.android

/**
 * Overrides message, so the Exception constructor receives no message argument.
 */
private class UnknownWorkerException(override val message: String) : Exception()
