/*
 * Sealed root whose singleton object subtypes form a closed set for exhaustive matching.
 */
package ru.bravania.app.feature.wizard.steps.transfer.exception

sealed class TransferInputException
