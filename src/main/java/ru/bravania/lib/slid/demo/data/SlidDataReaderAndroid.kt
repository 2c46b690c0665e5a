/*
 * Reads a JSON tree from an Android raw resource given its id.
 */
package ru.bravania.lib.slid.demo.data

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import javax.inject.Inject

internal class SlidDataReaderAndroid @Inject constructor(
    private val context: Context
) : SlidDataReader {

    private val jsonParser = JsonParser()

    override fun read(resId: Int): JsonElement {
        // use closes the stream even when parsing throws. An unknown id makes openRawResource
        // throw Resources.NotFoundException.
        return context.resources.openRawResource(resId).bufferedReader().use { reader ->
            jsonParser.parse(reader)
        }
    }
}
