/*
 * Pairs a CmdLibrary with whether it came from REMOTE or LOCAL.
 */
package ru.bravania.sdk.cmd.data

import ru.bravania.lib.slnet.model.cmd.CmdLibrary

internal data class CmdData(
    val src: Source,
    val library: CmdLibrary
) {
    enum class Source {
        REMOTE,
        LOCAL
    }
}
