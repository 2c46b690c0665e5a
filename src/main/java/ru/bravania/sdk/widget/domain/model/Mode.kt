/*
 * A fixed set of four operating modes, with no behavior attached to them here.
 */
package ru.bravania.sdk.widget.domain.model

enum class Mode {
    REGULAR,
    HIJACK,
    VALET,
    STOP
}
