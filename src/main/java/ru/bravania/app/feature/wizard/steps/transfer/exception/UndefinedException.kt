/*
 * Singleton case of TransferInputException that holds no data of its own.
 */
package ru.bravania.app.feature.wizard.steps.transfer.exception

object UndefinedException : TransferInputException()
