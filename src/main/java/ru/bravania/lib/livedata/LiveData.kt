/*
 * Sets the value only when it is null or unequal, returning whether it set one.
 */
package ru.bravania.lib.livedata

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.setDistinctValue(newValue: T): Boolean {
	return if (value == null || value != newValue) {
		setValue(newValue)
		true
	} else {
		false
	}
}
