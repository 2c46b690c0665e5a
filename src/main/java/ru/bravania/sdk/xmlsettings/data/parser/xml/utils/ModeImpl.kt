/*
 * Implements Mode as a fixed enum in which each constant's value string equals its own name.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.utils

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Mode

enum class ModeImpl constructor(override val value: String) : Mode {
  BELKACAR("BELKACAR"),
  ARKAN("ARKAN"),
  SCAR("SCAR"),
  KLAB("KLAB"),
  EXPERT("EXPERT"),
  RIGHTECH("RIGHTECH"),
  PSA("PSA"),
  XLAB("XLAB"),
  GAZER("GAZER")
}
