/*
 * Declares an empty AndroidX view model for the XML settings screen.
 */
package ru.bravania.app.feature.xmlsettings

import androidx.lifecycle.ViewModel

class XmlSettingsViewModel : ViewModel() {
}
