/*
 * Parses a settings XML stream into a Forms tree: parse sets up an Android pull parser, moves to
 * the root tag and hands it to parseForms, which reads the root attributes and delegates each form
 * and dependences child to its reader. Any throwable, a wrong root tag included, is logged and
 * becomes a null result instead of propagating. Each parse builds a fresh FormReader and
 * DependenciesReader that share the injected filter.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml

import android.util.Xml

import java.io.InputStream

import org.xmlpull.v1.XmlPullParser

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms
import ru.bravania.sdk.xmlsettings.data.parser.xml.filter.XmlFilter
import ru.bravania.sdk.xmlsettings.data.parser.xml.reader.AttrReader
import ru.bravania.sdk.xmlsettings.data.parser.xml.reader.DependenciesReader
import ru.bravania.sdk.xmlsettings.data.parser.xml.reader.FormReader
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.Skipper

private const val TAG = "XmlParser"

internal class XmlParserImpl(
    private val filter: XmlFilter
) : XmlParser {

    private val attrReader = AttrReader()

    override fun parse(`in`: InputStream): Forms? {
        return try {
            val parser = Xml.newPullParser()
            // With namespace processing off, prefixed attributes such as xmlns:xsi arrive under
            // their literal names.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(`in`, "UTF-8")
            // Advances to the root start tag; anything else there throws and yields null.
            parser.nextTag()

            parseForms(parser)
        } catch (e: Throwable) {
            SLog.e(TAG, e, "[parse] failed: %s", e)
            null
        }
    }

    private fun parseForms(
        parser: XmlPullParser,
    ): Forms {

        val reader = FormReader(filter)
        val dependenciesReader = DependenciesReader(filter)

        // A root other than forms throws here, so parse returns null.
        parser.require(XmlPullParser.START_TAG, ns, "forms")
        var forms = Forms()
        if ("forms" == parser.name) {
            val attrs = attrReader.read(
                parser = parser,
                skip = arrayOf(
                    "xmlns:xsi",
                    "xsi:noNamespaceSchemaLocation"
                )
            )

            forms.settingsVersion = attrs["settingsVersion"]
            forms.minVersion = attrs["minVersion"]
            forms.deviceID = attrs["deviceID"]
            forms.parserVersion = attrs["parserVersion"]
        }
        // Stops at the root's END_TAG, so each child reader must consume through its own end tag
        // or an inner one would end this loop early.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue

            when (parser.name) {
                "form" -> {
                    reader.read(parser)?.let { newForm -> forms.forms.add(newForm) }
                }
                "dependences" -> {
                    // A later dependences element replaces an earlier one.
                    forms.dependencies = dependenciesReader.read(parser)
                }

                else -> {
                    Skipper.skip(parser)
                }
            }
        }
        return forms
    }

    companion object {
        /**
         * With a null namespace, require checks only the event type and element name.
         */
        private val ns: String? = null
    }
}
