/*
 * A stateless singleton subtype belonging to the sealed TransferInputException hierarchy.
 */
package ru.bravania.app.feature.wizard.steps.transfer.exception

object WrongCodeException : TransferInputException()
