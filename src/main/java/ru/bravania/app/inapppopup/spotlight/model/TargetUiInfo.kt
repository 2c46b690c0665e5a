package ru.bravania.app.inapppopup.spotlight.model

import ru.bravania.app.inapppopup.spotlight.shape.NoShape
import ru.bravania.app.inapppopup.spotlight.shape.Shape
import ru.bravania.app.inapppopup.spotlight.view.SpotlightOverlay

/**
 * Spotlight target UI information to show view desc.
 */

data class TargetUiInfo(
    val shape: Shape = NoShape,
    val title: String = "",
    val desc: String = "",
    val nextBtnTitle: String = "",
    val skipBtnTitle: String = "",
    val onNextClick: (() -> Unit)? = null,
    val position: SpotlightOverlay.Position = SpotlightOverlay.Position.TOP,
    val align: SpotlightOverlay.Align = SpotlightOverlay.Align.CENTER
)
