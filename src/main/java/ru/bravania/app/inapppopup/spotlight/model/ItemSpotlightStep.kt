/*
 * Sealed root for view steps, with subtypes ItemSpotlightStepImpl and ItemSpotlightStepEmpty.
 */
package ru.bravania.app.inapppopup.spotlight.model

sealed class ItemSpotlightStep
