/*
 * Stateless singleton case of the sealed SigmodInputException hierarchy, compared by identity.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.input.exception

object UndefinedException : SigmodInputException()
