/*
 * Wraps a lambda as an Observer that also implements FunctionAdapter. Two wrappers around the same
 * function are then equal and share a hash code, and onChanged passes each value straight to that
 * function.
 */
package ru.bravania.app.feature.device.settings.can

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObdErrorFragmentObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)

    override fun equals(other: Any?) =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = functionDelegate.hashCode()
}
