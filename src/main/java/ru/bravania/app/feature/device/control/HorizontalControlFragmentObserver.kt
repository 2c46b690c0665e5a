package ru.bravania.app.feature.device.control

import androidx.lifecycle.Observer

/**
 * Lets a plain function act as an Observer of values of any type.
 */
private class HorizontalControlFragmentObserver(
        private val function: (Any) -> Unit
) : Observer<Any>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> =
            function

    /**
     * Equal when both wrap the same function, so the hash code also comes from that function.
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
