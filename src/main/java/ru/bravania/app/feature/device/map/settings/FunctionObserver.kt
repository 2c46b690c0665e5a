/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each onChanged value to it. Through
 * FunctionAdapter, its equality and hash code follow the wrapped function, so two wrappers of the
 * same lambda compare equal.
 */
package ru.bravania.app.feature.device.map.settings

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other !is FunctionAdapter) {
                return false
            }
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
