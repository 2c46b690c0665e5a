/*
 * Adapts a Kotlin function taking one nullable value into a LiveData Observer, forwarding each
 * onChanged value to it. Equality and hash code delegate to the wrapped function, so any Observer
 * that is also a FunctionAdapter around an equal function compares equal.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class VerticalControlFragmentObserverAdapter(private val function: Function1<Any?,Unit>
        ) : Observer<Any?>, FunctionAdapter {
    override
    fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter)
            function == other.functionDelegate else false
    
    override
    fun getFunctionDelegate(): Function<*> = function
    
    override
    fun hashCode(): Int = functionDelegate.hashCode()
    
    override
    fun onChanged(value: Any?): Unit = function.invoke(value)
    }
