package ru.bravania.app.feature.wizard.steps.beacon.m13.input

/**
 * Key that add uses for the node subscription.
 */
private const val ID_OBSERVE_NODE = 1

/**
 * Initial text of the form fields.
 */
private const val EMPTY = ""

private const val TAG = "BeaconM13InputViewModel"
