package ru.bravania.app.feature.device.vision.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer backed by a function; two such observers are equal when they wrap the same function.
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Compares wrapped functions, so a new wrapper around the same lambda equals an earlier one
     * when observers are looked up.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
