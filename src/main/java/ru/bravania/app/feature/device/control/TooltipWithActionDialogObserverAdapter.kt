/*
 * Wraps a one-argument Kotlin function as a LiveData Observer whose onChanged calls that function
 * with the new value. Equality and hash code come from the wrapped function. Any other Observer
 * that is also a FunctionAdapter with an equal delegate counts as equal, so two adapters around
 * one function act as the same observer.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class TooltipWithActionDialogObserverAdapter(
    private val function: Function1<Any?,Unit>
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
