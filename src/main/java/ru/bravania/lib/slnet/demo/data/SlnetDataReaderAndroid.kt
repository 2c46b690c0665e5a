/*
 * Reads raw resources through the app Context and parses them into Gson JSON trees.
 */
package ru.bravania.lib.slnet.demo.data

import android.content.Context
import androidx.annotation.RawRes
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import javax.inject.Inject

class SlnetDataReaderAndroid @Inject constructor(private val context: Context) :
    SlnetDataReader {
    private val jsonParser = JsonParser()

    override fun read(@RawRes resId: Int): JsonElement {
        val inputStream = context.resources.openRawResource(resId)
        val reader = inputStream.bufferedReader()
        // use closes the reader, and with it the resource stream, even when parsing throws.
        return reader.use { jsonParser.parse(it) }
    }
}
