package ru.bravania.app.feature.wizard.steps.sigmod.input

/**
 * Log tag for SLog calls.
 */
private const val TAG = "SigmodInputViewModel"
private const val EMPTY = ""

/**
 * Key for the node subscription in add().
 */
private const val ID_OBSERVE_NODE = 1
