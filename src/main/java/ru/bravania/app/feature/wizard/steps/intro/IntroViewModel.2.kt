package ru.bravania.app.feature.wizard.steps.intro

import ru.bravania.app.feature.wizard.steps.intro.model.NodeAction
import ru.bravania.sdk.wizard.domain.model.NodeIntro

private const val ID_OBSERVE_NODE = 1
private const val ID_GET_HERE_AVAILABLE = 2

/**
 * Both mappers are exhaustive when-expressions, so a new constant in either enum stops compilation
 * until both directions handle it.
 */
private fun NodeIntro.Action.mapToView() =
  when (this) {
    NodeIntro.Action.NONE -> NodeAction.NONE
    NodeIntro.Action.ADD_NEW_DEVICE -> NodeAction.ADD_NEW_DEVICE
    NodeIntro.Action.TRANSFER_DEVICE -> NodeAction.TRANSFER_DEVICE
    NodeIntro.Action.HERE -> NodeAction.HERE
  }

private fun NodeAction.mapToDomain() =
  when (this) {
    NodeAction.ADD_NEW_DEVICE -> NodeIntro.Action.ADD_NEW_DEVICE
    NodeAction.TRANSFER_DEVICE -> NodeIntro.Action.TRANSFER_DEVICE
    NodeAction.HERE -> NodeIntro.Action.HERE
    NodeAction.NONE -> NodeIntro.Action.NONE
  }
