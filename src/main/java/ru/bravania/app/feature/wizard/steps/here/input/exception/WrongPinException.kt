/*
 * Data-free singleton member of the sealed HereInputException set.
 */
package ru.bravania.app.feature.wizard.steps.here.input.exception

object WrongPinException : HereInputException()
