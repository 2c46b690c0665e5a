/*
 * Exposes the one navigation action from the rank screen to its help info screen, as a
 * NavDirections value that carries only the action id and no arguments.
 */
package ru.bravania.app.feature.device.rank;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.device.R;

public class RankFragmentDirections {
  private RankFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRankFragmentToRankHelpInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_rankFragment_to_rankHelpInfoFragment);
  }
}
