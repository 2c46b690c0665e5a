/*
 * Wires SlnetParkingPayServiceSelector with a mutable demo flag, a recording proxy as the network
 * service, and a demo service whose data holder fails on any read. With the flag on, calls must
 * not reach the proxy; once it is switched off, the next call must.
 */
package ru.bravania.lib.slnet.demo

import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.bravania.lib.slnet.api.SlnetParkingPayService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.demo.selector.SlnetParkingPayServiceSelector
import ru.bravania.lib.slnet.demo.service.SlnetParkingPayServiceDemo
import ru.bravania.lib.slnet.exception.SlnetDemoException

/**
 * The parking-pay service the client hands out goes through the demo selector: in demo mode the
 * network-backed service is never called.
 */
class ParkingPayDemoJoinTest {

    /**
     * isDemoEnabled is a var so the test can switch mode between calls on the same selector.
     */
    private class Flag(override var isDemoEnabled: Boolean) : DemoProvider

    private val originCalls = mutableListOf<String>()

    /**
     * Records each method name when invoked, not on subscription, and returns a Single that never
     * emits.
     */
    private val origin = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(SlnetParkingPayService::class.java)
    ) { _, method, _ ->
        originCalls += method.name
        Single.never<Any>()
    } as SlnetParkingPayService

    private val unusedHolder = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(SlnetDataHolder::class.java)
    ) { _, method, _ -> throw AssertionError("data holder read: ${method.name}") } as SlnetDataHolder

    @Test
    fun demoModeNeverReachesTheNetworkService() {
        val flag = Flag(isDemoEnabled = true)
        val service = SlnetParkingPayServiceSelector(flag, origin, SlnetParkingPayServiceDemo(unusedHolder))

        val failure = runCatching { service.getUserInfo() }.exceptionOrNull()
        assertTrue(failure is SlnetDemoException)
        // Only the proxy's call list matters here; the result or exception is ignored.
        runCatching { service.getAutoStop(7L) }
        assertEquals(emptyList<String>(), originCalls)

        flag.isDemoEnabled = false
        service.getAutoStop(7L)
        assertEquals(listOf("getAutoStop"), originCalls)
    }
}
