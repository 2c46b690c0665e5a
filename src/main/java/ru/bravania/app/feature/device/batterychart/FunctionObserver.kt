/*
 * Adapts a Kotlin lambda into a LiveData Observer that passes each new value to the lambda.
 * Equality and hashing depend only on the wrapped function, so two wrappers around the same
 * function count as one observer.
 */
package ru.bravania.app.feature.device.batterychart

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer, передающий каждое значение в обёрнутую функцию
 */

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate() = function

    override fun onChanged(value: T) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        // Equal to any Observer that is also a FunctionAdapter wrapping an equal delegate,
        // including wrappers of other classes.
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
