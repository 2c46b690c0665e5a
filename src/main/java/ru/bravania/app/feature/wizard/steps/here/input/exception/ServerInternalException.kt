/*
 * Singleton HereInputException case, compared by identity because it holds no fields.
 */
package ru.bravania.app.feature.wizard.steps.here.input.exception

object ServerInternalException : HereInputException()
