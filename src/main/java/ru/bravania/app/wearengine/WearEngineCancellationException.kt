/*
 * Internal and outside WearEngineException; its message comes from the constructor argument.
 */
package ru.bravania.app.wearengine

internal class WearEngineCancellationException(override val message: String) : Exception()
