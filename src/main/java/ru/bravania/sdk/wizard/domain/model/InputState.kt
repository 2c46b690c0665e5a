package ru.bravania.sdk.wizard.domain.model

/**
 * Where the request sent for a filled-in form stands.
 */
sealed class InputState
