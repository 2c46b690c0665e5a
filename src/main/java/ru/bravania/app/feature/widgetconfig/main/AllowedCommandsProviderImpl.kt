/*
 * Computes the allowed keys once, on first access: all toggle keys plus poke and disarm_trunk,
 * minus hijack and the default commands for the current widget size.
 */
package ru.bravania.app.feature.widgetconfig.main

import ru.bravania.app.feature.widgetconfig.defaultFlavorCmdList
import ru.bravania.sdk.cmd.domain.model.CmdKeys

internal class AllowedCommandsProviderImpl(
    private val widgetSizeManager: WidgetSizeManager
) : AllowedCommandsProvider {

    override val allowedCommands: Set<String> by lazy {
        CmdKeys.Toggle.ALL
            .plus("poke")
            .plus("disarm_trunk")
            .minus("hijack")
            .minus(defaultFlavorCmdList(widgetSizeManager.widgetSize))
            .toSet()
    }
}
