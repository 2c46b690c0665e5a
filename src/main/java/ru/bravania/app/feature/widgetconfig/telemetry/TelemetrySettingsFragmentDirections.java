/*
 * Builds the single navigation action from telemetry settings to the telemetry list, as an
 * ActionOnlyNavDirections that carries only the action id and no arguments.
 */
package ru.bravania.app.feature.widgetconfig.telemetry;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.widgetconfig.R;

public class TelemetrySettingsFragmentDirections {
  private TelemetrySettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTelemetrySettingsFragmentToTelemetryListFragment() {
    return new ActionOnlyNavDirections(R.id.action_telemetrySettingsFragment_to_telemetryListFragment);
  }
}
