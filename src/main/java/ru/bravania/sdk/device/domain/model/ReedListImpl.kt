/*
 * Wraps a List of Reed; equality compares the list contents in order.
 */
package ru.bravania.sdk.device.domain.model

internal data class ReedListImpl(
    val reedList: List<Reed>
) : ReedList()
