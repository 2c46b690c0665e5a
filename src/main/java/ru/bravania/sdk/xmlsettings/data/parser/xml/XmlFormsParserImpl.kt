/*
 * Reads a forms XML document with an Android pull parser that has namespace processing turned off.
 * parse requires a forms root, copies its version and device attributes, and then walks the direct
 * children: form goes to LinkedFormReader, dependences goes to DependenciesReader, and everything
 * else is skipped. parseDependencies reads a second stream whose root is handed straight to
 * DependenciesReader, and stores the result on a Forms that was already built. Both paths first
 * configure the injected XmlFilter with abilities, unavailables, mode and users taken from the
 * Input. Any exception is logged and turns the result into null.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml

import android.util.Xml

import java.io.InputStream

import org.xmlpull.v1.XmlPullParser

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.xml.Input
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.UIMode
import ru.bravania.sdk.xmlsettings.data.parser.utils.NumberUtils
import ru.bravania.sdk.xmlsettings.data.parser.xml.filter.XmlFilter
import ru.bravania.sdk.xmlsettings.data.parser.xml.reader.AttrReader
import ru.bravania.sdk.xmlsettings.data.parser.xml.reader.DependenciesReader
import ru.bravania.sdk.xmlsettings.data.parser.xml.reader.LinkedFormReader
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.Skipper
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.mapToUsers
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseAbilities
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseUnavailable
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseUser
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.toUIMode
import ru.bravania.sdk.xmlsettings.domain.model.Mode

private const val TAG = "XmlFormsParser"

/**
 * Converts a domain Mode by passing its value through the string toUIMode extension, so it can go
 * to XmlFilter.setMode.
 */
private fun Mode.toUIMode(): UIMode = value.toUIMode()

internal class XmlFormsParserImpl constructor(
  private val filter: XmlFilter,
) : XmlFormsParser {

  companion object {
    /**
     * Passed to require as the namespace, so tags match by plain name alone.
     */
    private val ns: String? = null
  }

  private val attrReader = AttrReader()

  private var dependenciesReader: DependenciesReader? = null

  // Builds a DependenciesReader from the Input. Roles become user strings, and mapNotNull drops
  // any that parseUser cannot map. The setters are chained, so the result of each setter receives
  // the next call.
  private fun getDependenciesReader(input: Input): DependenciesReader {
    return dependenciesReader ?: run {
      val users = input.getUserRoles().mapToUsers().mapNotNull(String::parseUser)
      val abilities = input.getAbilities().parseAbilities()
      val unavailables = input.getUnavailables().parseUnavailable()
      val mode = input.getMode()
      SLog.v(
        TAG,
        "[getDependenciesReader] abilities = %s unavailables = %s mode = %s users = %s",
        abilities,
        unavailables,
        mode,
        users,
      )
      DependenciesReader(filter
        .setAbilities(abilities)
        .setUnavailables(unavailables)
        .setMode(mode.toUIMode())
        .setUsers(users)
      )
    }
  }

  // Each call makes a new pull parser, reads the stream as UTF-8 and moves to the root element.
  // Any exception is logged and yields null, including one from a root other than forms.
  override fun parse(`in`: InputStream, input: Input): Forms? {
    return runCatching {
      Xml.newPullParser().apply {
        setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        setInput(`in`, "UTF-8")
        nextTag()
      }.let { parser -> parseForms(parser, input) }
    }.onFailure { t ->
      SLog.e(TAG, t, "[parse] failed: %s", t)
    }.getOrNull()
  }

  private fun parseForms(parser: XmlPullParser, input: Input): Forms {
    parser.require(XmlPullParser.START_TAG, ns, Tag.FORMS)
    val forms =
      Forms().also { forms ->
        if (Tag.FORMS == parser.name) {
          // parse attributes
          attrReader.read(
            parser = parser,
            skip = arrayOf("xmlns:xsi", "xsi:noNamespaceSchemaLocation"),
          ).let { attrs ->
            forms.apply {
              // These four values come only from the root tag's attributes. The reader leaves out
              // the xmlns:xsi and xsi:noNamespaceSchemaLocation attributes, as given in skip.
              settingsVersion = attrs[Attr.SETTINGS_VERSION]
              minVersion = attrs[Attr.MIN_VERSION]
              deviceID = attrs[Attr.DEVICE_ID]
              parserVersion = attrs[Attr.PARSER_VERSION]
            }
          }
        }
      }
    val abilities = input.getAbilities()
    val unavailables = input.getUnavailables()
    val mode = input.getMode()
    val userRoles = input.getUserRoles()
    // Sets the filter up the same way as getDependenciesReader, so forms and dependencies are
    // filtered by rules from the same Input.
    val formsFilter =
      filter
        .setAbilities(abilities.parseAbilities())
        .setUnavailables(unavailables.parseUnavailable())
        .setMode(mode.toUIMode())
        .setUsers(
          userRoles
            .mapToUsers()
            .mapNotNull(String::parseUser),
        )
    // Must run after the root attributes are copied, because it reads forms.parserVersion. For
    // example, "2" gives 2 and "abc" gives null.
    val linkedFormReader = LinkedFormReader(filter = formsFilter, parserVersion = NumberUtils.parseInt(forms.parserVersion))
    // The loop stops at the first END_TAG it meets. Each reader and Skipper must therefore consume
    // its child up to that child's own end tag, or a nested end tag would end the loop early.
    while (parser.next() != XmlPullParser.END_TAG) {
      // Text, whitespace and other events that are not start tags between children are ignored.
      if (parser.eventType != XmlPullParser.START_TAG) {
        continue
      }
      when (parser.name) {
        // A null result from the reader adds nothing, and forms keep their document order.
        Tag.FORM -> linkedFormReader.read(parser = parser, input = input)?.run(forms.forms::add)

        // The field is assigned, not merged, so a later dependences element replaces an earlier
        // one.
        Tag.DEPENDENCIES -> getDependenciesReader(input = input).run { read(parser = parser) }.run { forms.dependencies = this }

        else -> Skipper.skip(parser)
      }
    }
    return forms
  }

  // Changes and returns the same forms instance. If reading throws, the result is null and
  // forms.dependencies keeps its previous value.
  override fun parseDependencies(
    forms: Forms,
    `in`: InputStream,
    input: Input,
  ): Forms? {
    return runCatching {
      Xml.newPullParser().apply {
        setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        setInput(`in`, "UTF-8")
        nextTag()
      }.let { parser -> parseDependencies(forms, parser, input) }
    }.onFailure { t ->
      SLog.e(TAG, t, "[parseDependencies] failed: %s", t)
    }.getOrNull()
  }

  // Expects the parser to sit on the root element after nextTag and passes it to
  // DependenciesReader without checking its name.
  private fun parseDependencies(
    forms: Forms,
    parser: XmlPullParser,
    input: Input,
  ): Forms {
    SLog.v(TAG, "[parseDependencies] parser.name = %s", parser.name)
    getDependenciesReader(input = input).run { read(parser = parser) }.run { forms.dependencies = this }
    return forms
  }

}
