/*
 * Singleton member of the closed TransferInputException set, with no fields.
 */
package ru.bravania.app.feature.wizard.steps.transfer.exception

object ScanningFailedException : TransferInputException()
