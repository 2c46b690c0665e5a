package ru.bravania.sdk.cmd.domain

import ru.bravania.sdk.cmd.domain.model.BleEmpty
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.cmd.domain.model.NoFixedPosition
import ru.bravania.sdk.cmd.domain.model.PropertyEmpty
import ru.bravania.sdk.cmd.domain.model.SmsEmpty
import ru.bravania.sdk.cmd.domain.model.UrlEmpty
import ru.bravania.sdk.cmd.domain.model.VariablesEmpty

private const val TAG = "CmdInteractor"

// Appends an "update_info" command when the device supports "getbalance"
private fun Commands.addUpdateInfoIfNeeded(): Commands {
    // Only the presence of "getbalance" matters; the matched command itself is not used.
    commands.firstOrNull { cmd -> cmd.key == "getbalance" }?.let {
        // The receiver is left unchanged; the extra command goes on the end of a copied list.
        return copy(
            commands = commands + Cmd(
                "update_info",
                "",
                PropertyEmpty,
                true,
                SmsEmpty,
                BleEmpty,
                VariablesEmpty,
                UrlEmpty,
                NoFixedPosition
            )
        )
    }
    // Without "getbalance", the same instance comes back.
    return this
}
