package ru.bravania.app.feature.device.control

import androidx.lifecycle.Observer

/**
 * Wraps a lambda as an Observer so it can be registered for any value type.
 */
private class ControlButtonsFragmentObserver(
        private val function: (Any) -> Unit
) : Observer<Any>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> =
            function

    /**
     * Equality and hash follow the wrapped function, so wrappers around the same function count as
     * one observer.
     */
    override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }

    override fun hashCode(): Int =
            getFunctionDelegate().hashCode()
}
