package ru.bravania.app.feature.wizard.steps.beacon.pass

/**
 * Key for the node subscription in the view model.
 */
private const val ID_OBSERVE_NODE = 1
private const val EMPTY = ""
