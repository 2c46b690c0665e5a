/*
 * Contract for turning a resource id into a parsed JSON tree.
 */
package ru.bravania.lib.slid.demo.data

import com.google.gson.JsonElement

interface SlidDataReader {

    fun read(resId: Int): JsonElement
}
