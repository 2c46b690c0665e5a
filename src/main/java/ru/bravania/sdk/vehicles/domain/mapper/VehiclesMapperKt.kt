/*
 * Writes a value at an index: add inserts when getOrNull finds null there or the index is past the
 * end, otherwise set replaces.
 */
package ru.bravania.sdk.vehicles.domain.mapper

private fun <E> MutableList<E>.setOrAdd(index: Int, value: E) {
    if (getOrNull(index) == null) {
        add(index, value)
    } else {
        set(index, value)
    }
}
