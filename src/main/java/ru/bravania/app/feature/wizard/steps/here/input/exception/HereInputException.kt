/*
 * Root of a closed set of input failure kinds, so a `when` over it can be exhaustive.
 */
package ru.bravania.app.feature.wizard.steps.here.input.exception

sealed class HereInputException
