/*
 * Sealed root of the sigmod input outcomes, so a when over it can be exhaustive.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.input.exception

sealed class SigmodInputException
