package ru.bravania.lib.slnet.internal

import ru.bravania.lib.slnet.api.SlnetService

interface SlnetServiceProvider {

    /**
     * Default returns the given service unchanged; implementers may override to wrap it.
     */
    operator fun <T : SlnetService> get(service: T): T = service

    /**
     * The parking-pay service reaches callers as the public api interface, built over the Retrofit
     * one with the user id added, so it is handed over here on its own. Default returns it
     * unchanged; the demo provider wraps it so that demo mode never reaches the network.
     */
    fun parkingPay(
        service: ru.bravania.lib.slnet.api.SlnetParkingPayService
    ): ru.bravania.lib.slnet.api.SlnetParkingPayService = service
}
