/*
 * Change payload type whose only case carries no detail.
 */
package ru.bravania.app.feature.device.embeddedcommands

sealed class EmbeddedCommandChangePayload {
    object None : EmbeddedCommandChangePayload()
}
