/*
 * A stateless singleton case of the sealed TransferInputException hierarchy.
 */
package ru.bravania.app.feature.wizard.steps.transfer.exception

object NoTriesException : TransferInputException()
