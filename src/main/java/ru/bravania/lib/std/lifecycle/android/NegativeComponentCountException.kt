package ru.bravania.lib.std.lifecycle.android

/**
 * Extends Throwable directly, so catch blocks for Exception do not catch it.
 */
private class NegativeComponentCountException(message: String? = null) : Throwable(message)
