/*
 * Routes navigation requests from the app-settings screens. Destinations in other features (news,
 * profile, security, feedback, support, OTP) are handed to featureNavigator inside
 * withRunningFeature, together with that block's receiver. In-feature destinations run inside
 * withNavController and use the generated Directions action only when the current destination id
 * matches the action's source screen. That screen is appSettingsFragment for most actions and
 * soundFragment for the two sound sub-screens. Any other destination is logged through SLog.report
 * and no navigation happens. The class keeps no state of its own and passes only context and TAG
 * to BaseFeatureNavigator.
 */
package ru.bravania.app.feature.appsettings.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.main.AppSettingsFragmentDirections
import ru.bravania.app.feature.appsettings.sound.SoundFragmentDirections
import ru.bravania.lib.log.SLog

/**
 * Passed to the base class and put at the start of every report message, so each report names this
 * class and the calling method.
 */
private const val TAG = "AppSettingsFeatureNavigatorImpl"

internal class AppSettingsFeatureNavigatorImpl(
    context: Context,
) : BaseFeatureNavigator(context, TAG), AppSettingsFeatureNavigator {

    /**
     * Whether the block runs is decided by withRunningFeature in the base class; this method only
     * picks which featureNavigator route to call.
     */
    override fun navigateToNews() {
        withRunningFeature {
            featureNavigator.navigateToNews(this)
        }
    }

    override fun navigateToProfile() {
        withRunningFeature {
            featureNavigator.navigateToProfile(this)
        }
    }

    override fun navigateToSecurity() {
        withRunningFeature {
            featureNavigator.navigateToSecuritySettings(this)
        }
    }

    override fun navigateToFeedback() {
        withRunningFeature {
            featureNavigator.navigateToFeedback(this)
        }
    }

    override fun navigateToAppSupport() {
        withRunningFeature {
            featureNavigator.navigateToAppSupport(this)
        }
    }

    override fun navigateToCacheData() {
        withNavController {
            // currentDestination is nullable, so with no destination the id is null and falls to
            // the else branch, reporting "unexpected destination: null".
            when (currentDestination?.id) {
                R.id.appSettingsFragment -> {
                    // The action is generated for appSettingsFragment, so the id check above
                    // limits it to that screen rather than leaving a mismatched action to
                    // navigateIfExists.
                    navigateIfExists(
                        this,
                        AppSettingsFragmentDirections.actionAppSettingsFragmentToCacheDataFragment(),
                    )
                }

                else -> {
                    // An unexpected screen is reported, not thrown, so the caller goes on and the
                    // tap is dropped.
                    SLog.report(
                        "[$TAG.navigateToCacheData] unexpected destination: $currentDestination",
                    )
                }
            }
        }
    }

    override fun navigateToAbout() {
        withNavController {
            // Same guard as navigateToCacheData: only appSettingsFragment may open About.
            when (currentDestination?.id) {
                R.id.appSettingsFragment -> {
                    navigateIfExists(
                        this,
                        AppSettingsFragmentDirections.actionAppSettingsFragmentToAboutFragment(),
                    )
                }

                else -> {
                    SLog.report(
                        "[$TAG.navigateToAbout] unexpected destination: $currentDestination",
                    )
                }
            }
        }
    }

    override fun navigateToHelp() {
        withNavController {
            // Help is reachable only from appSettingsFragment; any other screen, or null, is
            // reported.
            when (currentDestination?.id) {
                R.id.appSettingsFragment -> {
                    navigateIfExists(
                        this,
                        AppSettingsFragmentDirections.actionAppSettingsFragmentToHelpFragment(),
                    )
                }

                else -> {
                    SLog.report(
                        "[$TAG.navigateToHelp] unexpected destination: $currentDestination",
                    )
                }
            }
        }
    }

    override fun navigateToDiagnostics() {
        withNavController {
            // Diagnostics uses the same appSettingsFragment-only guard.
            when (currentDestination?.id) {
                R.id.appSettingsFragment -> {
                    navigateIfExists(
                        this,
                        AppSettingsFragmentDirections.actionAppSettingsFragmentToDiagnosticsFragment(),
                    )
                }

                else -> {
                    SLog.report(
                        "[$TAG.navigateToDiagnostics] unexpected destination: $currentDestination",
                    )
                }
            }
        }
    }

    override fun navigateToAllApps() {
        withNavController {
            // The all-apps list opens only from appSettingsFragment.
            when (currentDestination?.id) {
                R.id.appSettingsFragment -> {
                    navigateIfExists(
                        this,
                        AppSettingsFragmentDirections.actionAppSettingsFragmentToAllAppsFragment(),
                    )
                }

                else -> {
                    SLog.report(
                        "[$TAG.navigateToAllApps] unexpected destination: $currentDestination",
                    )
                }
            }
        }
    }

    override fun navigateToOtp() {
        // OTP lies outside this feature, so it goes through featureNavigator rather than a local
        // action.
        withRunningFeature {
            featureNavigator.navigateToOtp(this)
        }
    }

    override fun navigateToSounds() {
        withNavController {
            // The sound screen is a source screen itself for the two methods below, so reaching it
            // here enables those routes.
            when (currentDestination?.id) {
                R.id.appSettingsFragment -> {
                    navigateIfExists(
                        this,
                        AppSettingsFragmentDirections.actionAppSettingsFragmentToSoundFragment(),
                    )
                }

                else -> {
                    SLog.report(
                        "[$TAG.navigateToSounds] unexpected destination: $currentDestination",
                    )
                }
            }
        }
    }

    override fun navigateToWidgetSettings() {
        withNavController {
            // Widget settings open only from appSettingsFragment; other screens are reported.
            when (currentDestination?.id) {
                R.id.appSettingsFragment -> {
                    navigateIfExists(
                        this,
                        AppSettingsFragmentDirections.actionAppSettingsFragmentToWidgetSettingsFragment(),
                    )
                }

                else -> {
                    SLog.report(
                        "[$TAG.navigateToWidgetSettings] unexpected destination: $currentDestination",
                    )
                }
            }
        }
    }

    override fun navigateToNotificationSettings(title: String, key: String) {
        withNavController {
            when (currentDestination?.id) {
                // Unlike the methods above, the source screen here is soundFragment, so a call
                // made while still on appSettingsFragment is reported and ignored.
                R.id.soundFragment -> {
                    navigateIfExists(
                        this,
                        SoundFragmentDirections.actionSoundFragmentToNotificationSettingsFragment(
                            title,
                            key,
                        ),
                    )
                }

                else -> {
                    SLog.report(
                        "[$TAG.navigateToNotificationSettings] unexpected destination: $currentDestination",
                    )
                }
            }
        }
    }

    override fun navigateToAppSoundsSettings(title: String, key: String) {
        withNavController {
            when (currentDestination?.id) {
                // Same soundFragment-only guard as navigateToNotificationSettings, with title and
                // key passed the same way.
                R.id.soundFragment -> {
                    navigateIfExists(
                        this,
                        SoundFragmentDirections.actionSoundFragmentToCmdSoundsSettingsFragment(
                            title,
                            key,
                        ),
                    )
                }

                else -> {
                    SLog.report(
                        "[$TAG.navigateToAppSoundsSettings] unexpected destination: $currentDestination",
                    )
                }
            }
        }
    }

    override fun navigateUp() {
        // The explicit this names the receiver of withNavController, so the call goes to that
        // receiver and not back into this method.
        withNavController { this.navigateUp() }
    }
}
