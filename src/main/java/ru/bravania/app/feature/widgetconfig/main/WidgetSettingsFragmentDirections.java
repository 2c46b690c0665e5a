/*
 * Builds the navigation actions that leave the widget settings screen, one toward command settings
 * and one toward telemetry settings. Each call returns a new ActionOnlyNavDirections that holds
 * only the action id and no arguments.
 */
package ru.bravania.app.feature.widgetconfig.main;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.widgetconfig.R;

public class WidgetSettingsFragmentDirections {
  /**
   * Private so that the class is used only through its static builders.
   */
  private WidgetSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWidgetSettingsFragmentToCommandSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_widgetSettingsFragment_to_commandSettingsFragment);
  }

  @NonNull
  public static NavDirections actionWidgetSettingsFragmentToTelemetrySettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_widgetSettingsFragment_to_telemetrySettingsFragment);
  }
}
