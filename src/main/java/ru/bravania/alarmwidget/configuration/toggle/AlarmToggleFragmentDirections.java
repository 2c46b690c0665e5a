/*
 * Gives the alarm toggle screen its one navigation step, to the edit-alarm screen, as directions
 * built from a single action id.
 */
package ru.bravania.alarmwidget.configuration.toggle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.alarmwidget.configuration.R;

/**
 * Holds only static factories, and the private constructor blocks instantiation.
 */
public class AlarmToggleFragmentDirections {
  private AlarmToggleFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAlarmToggleFragmentToEditAlarmFragment() {
    // The returned directions carry no arguments beyond the action id.
    return new ActionOnlyNavDirections(R.id.action_alarmToggleFragment_to_editAlarmFragment);
  }
}
