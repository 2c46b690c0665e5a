/*
 * Turns a raw resource id into a parsed JSON tree for the data holder.
 */
package ru.bravania.lib.slnet.demo.data

import androidx.annotation.RawRes
import com.google.gson.JsonElement

interface SlnetDataReader {
    fun read(@RawRes resId: Int): JsonElement
}
