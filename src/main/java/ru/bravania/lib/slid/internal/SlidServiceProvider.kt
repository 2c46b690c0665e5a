/*
 * Lets implementers supply services; the default get simply returns its argument.
 */
package ru.bravania.lib.slid.internal

import ru.bravania.lib.slid.api.SlidService

interface SlidServiceProvider {

    fun <T : SlidService> get(service: T): T {
        return service
    }

}
