/*
 * Opens the JSON, XML and variables inputs that settings are built from; each method may throw
 * IOException and the caller closes the stream.
 */
package ru.bravania.sdk.xmlsettings.data

import java.io.IOException
import java.io.InputStream

interface XmlSettingsStreamProvider {
    @Throws(IOException::class)
    fun openJson(): InputStream
    @Throws(IOException::class)
    fun openJsonA96(): InputStream
    @Throws(IOException::class)
    fun openJsonA96User(): InputStream
    @Throws(IOException::class)
    fun openXml(): InputStream
    @Throws(IOException::class)
    fun openVariables(): InputStream
}
