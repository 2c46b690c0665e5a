/*
 * Stateless BeaconM25InputException object; instances cannot vary, only the type matters.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception

object WrongPinException : BeaconM25InputException()
