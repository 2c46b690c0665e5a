package ru.bravania.app.feature.device.settings.sensors

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a plain function to a LiveData observer; equal when wrapping the same function.
internal class SensorsFragmentObserver(private val function: (Any?) -> Unit): Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Any FunctionAdapter observer compares by its delegate, so a fresh wrapper around the same
     * function counts as equal.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) {
        functionDelegate == other.functionDelegate
    } else false
    override fun hashCode() = functionDelegate.hashCode()
}
