/*
 * A stateless singleton subtype of the sealed TransferInputException hierarchy.
 */
package ru.bravania.app.feature.wizard.steps.transfer.exception

object PermissionDeniedException : TransferInputException()
