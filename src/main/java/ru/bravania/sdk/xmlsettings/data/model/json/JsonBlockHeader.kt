/*
 * Wraps one block under a block key, as found in each element of a region's blocks list.
 */
package ru.bravania.sdk.xmlsettings.data.model.json

import com.google.gson.annotations.SerializedName

data class JsonBlockHeader(@SerializedName("block") val block: JsonBlock?)
