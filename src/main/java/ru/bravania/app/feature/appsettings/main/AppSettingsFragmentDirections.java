/*
 * Supplies navigation directions for leaving the app settings screen: each static method wraps one
 * action id from the feature's R.id in an ActionOnlyNavDirections, which carries that id and no
 * arguments, for a NavController to follow.
 */
package ru.bravania.app.feature.appsettings.main;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.bravania.app.feature.appsettings.R;

public class AppSettingsFragmentDirections {
    /**
     * Private so the class is only a holder of static methods and is never instantiated.
     */
    private AppSettingsFragmentDirections() {
    }

    /**
     * Each call returns a new object; navigating with it from a destination that does not declare
     * this action makes the NavController throw.
     */
    public static NavDirections actionAppSettingsFragmentToSecurityFragment() {
        return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_securityFragment);
    }

    public static NavDirections actionAppSettingsFragmentToCacheDataFragment() {
        return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_cacheDataFragment);
    }

    public static NavDirections actionAppSettingsFragmentToHelpFragment() {
        return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_helpFragment);
    }

    public static NavDirections actionAppSettingsFragmentToAboutFragment() {
        return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_aboutFragment);
    }

    public static NavDirections actionAppSettingsFragmentToAllAppsFragment() {
        return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_allAppsFragment);
    }

    public static NavDirections actionAppSettingsFragmentToWidgetSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_widgetSettingsFragment);
    }

    public static NavDirections actionAppSettingsFragmentToSoundFragment() {
        return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_soundFragment);
    }

    public static NavDirections actionAppSettingsFragmentToDiagnosticsFragment() {
        return new ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_diagnosticsFragment);
    }
}
