/*
 * Button label combinations: forward, done or yes paired with back or no, or back alone.
 */
package ru.bravania.app.feature.wizard.model

enum class ButtonText {
    FORWARD_BACK,
    DONE_BACK,
    YES_NO,
    BACK
}
