package ru.bravania.app.feature.device.control

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to Observer so it can observe values of any type.
 */
private class ControlFragmentObserver(
        private val function: (Any) -> Unit
) : Observer<Any>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> =
            function

    /**
     * Two observers are equal when they wrap the same function, which lets one built from that
     * function match another.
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
