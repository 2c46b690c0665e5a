/*
 * Internal exception whose message is passed in and must be non-null.
 */
package ru.bravania.lib.std.lifecycle.android

internal class UnknownWorkerException(override val message: String) : Exception()
