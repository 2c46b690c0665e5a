/*
 * Lists four fixed node actions; each constant's position sets its ordinal value.
 */
package ru.bravania.app.feature.wizard.steps.intro.model

enum class NodeAction {
  ADD_NEW_DEVICE,
  TRANSFER_DEVICE,
  HERE,
  NONE
}
