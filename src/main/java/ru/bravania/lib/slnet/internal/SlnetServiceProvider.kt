package ru.bravania.lib.slnet.internal

import ru.bravania.lib.slnet.api.SlnetService

interface SlnetServiceProvider {

    /**
     * Default returns the given service unchanged; implementers may override to wrap it.
     */
    operator fun <T : SlnetService> get(service: T): T = service
}
