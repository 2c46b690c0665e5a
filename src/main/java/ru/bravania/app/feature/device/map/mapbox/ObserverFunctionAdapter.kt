/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hash follow the wrapped function,
 * so two adapters around the same function compare equal. onChanged passes each value straight to
 * the function.
 */
package ru.bravania.app.feature.device.map.mapbox

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Адаптер функции к SAM-интерфейсу [Observer].
 */
internal class ObserverFunctionAdapter<T>(
	private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

	override fun getFunctionDelegate(): Function<*> = function

	override fun onChanged(value: T) {
		function.invoke(value)
	}

	override fun equals(other: Any?): Boolean {
		return if (other is Observer<*> && other is FunctionAdapter) {
			this.functionDelegate == other.functionDelegate
		} else {
			false
		}
	}

	override fun hashCode(): Int {
		return functionDelegate.hashCode()
	}
}
