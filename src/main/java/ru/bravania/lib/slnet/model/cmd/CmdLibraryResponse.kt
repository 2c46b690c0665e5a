/*
 * Extends SlnetResponse with a nullable command library read from the library JSON key.
 */
package ru.bravania.lib.slnet.model.cmd

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class CmdLibraryResponse(
    @SerializedName("library")
    val library: CmdLibrary?
) : SlnetResponse()
