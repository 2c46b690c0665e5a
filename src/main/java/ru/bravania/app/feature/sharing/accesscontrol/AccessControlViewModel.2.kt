package ru.bravania.app.feature.sharing.accesscontrol

private const val TAG = "AccessControlViewModel"

/**
 * Ids 1 and 2 must stay distinct so the two checks can be told apart.
 */
private const val ID_CHECK_TRUNK_SHARING_AVAILABLE = 1

private const val ID_CHECK_TRUNK_INSTRUCTION_ALREADY_SHOWN = 2
