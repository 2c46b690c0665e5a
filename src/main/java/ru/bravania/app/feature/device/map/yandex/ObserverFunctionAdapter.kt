/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each value to that function. It
 * also exposes the function through FunctionAdapter, so equality and hashing depend only on the
 * wrapped function.
 */
package ru.bravania.app.feature.device.map.yandex

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UNCHECKED_CAST")
private class ObserverFunctionAdapter<T : Any?>(
    private val function: (T) -> Unit
): Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Two adapters are equal when they wrap equal functions, even if they are separate instances.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
