/*
 * Singleton HereInputException case that a `when` can match directly.
 */
package ru.bravania.app.feature.wizard.steps.here.input.exception

object UndefinedException : HereInputException()
