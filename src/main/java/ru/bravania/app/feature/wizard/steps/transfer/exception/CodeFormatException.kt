/*
 * Singleton case of the sealed TransferInputException hierarchy that carries no state.
 */
package ru.bravania.app.feature.wizard.steps.transfer.exception

object CodeFormatException : TransferInputException()
