/*
 * Singleton failure case in the sealed HereInputException hierarchy, carrying no data.
 */
package ru.bravania.app.feature.wizard.steps.here.input.exception

object DeviceAlreadyMineException : HereInputException()
