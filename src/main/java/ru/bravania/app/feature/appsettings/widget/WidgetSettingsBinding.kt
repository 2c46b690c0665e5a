/*
 * Binding adapters that style the speech confirmation texts from a biometrics flag. The text color
 * comes from the app module's theme attributes, and the description string comes from this feature
 * module's resources.
 */
package ru.bravania.app.feature.appsettings.widget

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.R
import ru.bravania.lib.std.android.getThemeColor

@BindingAdapter("speechConfirmationText")
fun setSpeechConfirmationText(textView: TextView, isBiometricsEnabled: Boolean) {
  // apply makes the view's Context the receiver for both getThemeColor calls.
  textView.context.apply {
    textView.setTextColor(
      if (isBiometricsEnabled) getThemeColor(R.attr.textDisableColor)
      else getThemeColor(R.attr.textEnableColor)
    )
  }
}

@BindingAdapter("speechConfirmationDescription")
fun setSpeechConfirmationDescription(textView: TextView, isBiometricsEnabled: Boolean) {
  // The fully qualified R is needed because the imported R belongs to the app module, and these
  // strings are in the feature module.
  textView.setText(
    if (isBiometricsEnabled) ru.bravania.app.feature.appsettings.R.string.speech_confirmation_disabled
    else ru.bravania.app.feature.appsettings.R.string.speech_confirmation_description
  )
}
