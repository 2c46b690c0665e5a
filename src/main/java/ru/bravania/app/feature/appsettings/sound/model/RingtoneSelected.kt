/*
 * RingtoneResult carrying an Android Uri; as a data class it compares by that Uri.
 */
package ru.bravania.app.feature.appsettings.sound.model

import android.net.Uri

data class RingtoneSelected(val uri: Uri) : RingtoneResult()
