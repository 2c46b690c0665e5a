/*
 * A stateless singleton object extending the sealed TransferInputException root.
 */
package ru.bravania.app.feature.wizard.steps.transfer.exception

object ServerInternalException : TransferInputException()
