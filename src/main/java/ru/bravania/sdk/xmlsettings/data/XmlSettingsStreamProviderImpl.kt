/*
 * Serves each stream from the app's bundled assets under a fixed file name; AssetManager.open
 * throws IOException when the asset is missing, and each call opens a new stream.
 */
package ru.bravania.sdk.xmlsettings.data

import android.content.Context
import java.io.IOException
import java.io.InputStream

internal class XmlSettingsStreamProviderImpl(context: Context) : XmlSettingsStreamProvider {
    /**
     * Holding the application context keeps this provider from retaining an Activity passed in.
     */
    private val context: Context = context.applicationContext

    @Throws(IOException::class)
    override fun openJson(): InputStream = context.assets.open("settings.json")
    @Throws(IOException::class)
    override fun openJsonA96(): InputStream = context.assets.open("90000087-A96.json")
    @Throws(IOException::class)
    override fun openJsonA96User(): InputStream = context.assets.open("90000087-A96_user.json")
    @Throws(IOException::class)
    override fun openXml(): InputStream = context.assets.open("form.xml")
    @Throws(IOException::class)
    override fun openVariables(): InputStream = context.assets.open("variables.json")
}
