/*
 * Lists three link kinds: NONE, STANDALONE and LINK_TO_DEVICE.
 */
package ru.bravania.app.feature.wizard.steps.vision.linktype.model

enum class NodeVisionLinkType {
    NONE,
    STANDALONE,
    LINK_TO_DEVICE
}
