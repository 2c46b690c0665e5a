/*
 * Checks SingleLiveEvent's one-shot delivery with Robolectric: each observer subscribes through
 * its own already-resumed owner, so LiveData treats it as active and dispatches at once, and each
 * test then compares what the observers' lists collected.
 */
package ru.bravania.lib.std.mvvm

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {

    /**
     * A fresh owner per call keeps observers independent. Robolectric runs the test on the main
     * thread, which LifecycleRegistry's state changes require.
     */
    private fun resumedOwner(): LifecycleOwner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun anEventReachesOneObserverOnceAndIsNotReplayedToTheNext() {
        val event = SingleLiveEvent<String?>()
        val first = mutableListOf<String?>()
        val second = mutableListOf<String?>()

        event.observe(resumedOwner()) { first += it }
        event.value = "opened"
        // Plain LiveData would hand its latest value to a newly active observer; the assertion
        // below expects this one to get nothing, because the first observer already took the
        // value.
        event.observe(resumedOwner()) { second += it }

        assertEquals(listOf("opened"), first)
        assertEquals(emptyList<String?>(), second)

    }

    @Test
    fun callReachesUnitAndTypedObservers() {
        val unitEvent = SingleLiveEvent<Unit>()
        val typedEvent = SingleLiveEvent<Throwable>()
        val seen = mutableListOf<String>()
        unitEvent.observe(resumedOwner()) { _: Unit -> seen += "unit" }
        // The lambda ignores its argument, so only the fact that call() reaches it is checked.
        typedEvent.observe(resumedOwner()) { seen += "typed" }
        unitEvent.call()
        typedEvent.call()
        // Dispatch happens during each call(), so the list order follows the call order.
        assertEquals(listOf("unit", "typed"), seen)
    }
}
