/*
 * Carries out auth navigation requests by choosing a Navigation component action from the
 * controller's current destination id. Each method runs inside withNavController with the
 * NavController as receiver. A known source destination selects a generated Directions action that
 * carries the arguments. Any other destination, including null, goes to report, which wraps the
 * message in AuthFeatureNavException for SLog, and no navigation happens then. Most targets can be
 * reached only from loginFragment.
 */
package ru.bravania.app.feature.auth.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.captcha.CaptchaFragmentDirections
import ru.bravania.app.feature.auth.confirm.ConfirmFragmentArgs
import ru.bravania.app.feature.auth.login.LoginFragmentDirections
import ru.bravania.app.feature.auth.register.RegisterFragmentDirections
import ru.bravania.app.feature.auth.restore.RestoreConfirmFragmentDirections
import ru.bravania.lib.log.SLog

internal class AuthFeatureNavigatorImpl(context: Context) :
    BaseFeatureNavigator(context, TAG), AuthFeatureNavigator {

    /**
     * Restore can be opened only from login. Called from register, for example, it navigates
     * nowhere and only reports.
     */
    override fun navigateToRestore() = withNavController {
        // If there is no current destination, the id is null, matches no branch and falls to the
        // else report.
        when (currentDestination?.id) {
            R.id.loginFragment -> {
                navigateIfExists(
                    LoginFragmentDirections.actionLoginFragmentToRestoreFragment()
                )
            }
            else -> report(SLog, "[$TAG.navigateToRestore] unexpected destination: $currentDestination")
        }
    }

    /**
     * The code is passed unchanged as the restore confirm action's argument. The only accepted
     * source is login.
     */
    override fun navigateToRestoreConfirm(code: String) = withNavController {
        when (currentDestination?.id) {
            R.id.loginFragment -> {
                navigateIfExists(
                    LoginFragmentDirections.actionLoginFragmentToRestoreConfirmFragment(code)
                )
            }
            else -> report(SLog, "[$TAG.navigateToRestoreConfirm] unexpected destination: $currentDestination")
        }
    }

    /**
     * Technical support is reached only from the login screen.
     */
    override fun navigateToTechnicalSupport() = withNavController {
        when (currentDestination?.id) {
            R.id.loginFragment -> {
                navigateIfExists(
                    LoginFragmentDirections.actionLoginFragmentToTechnicalSupportFragment()
                )
            }
            else -> report(SLog, "[$TAG.navigateToTechnicalSupport] unexpected destination: $currentDestination")
        }
    }

    /**
     * Register opens only from login. Register's own way back is navigateToLogin.
     */
    override fun navigateToRegister() = withNavController {
        when (currentDestination?.id) {
            R.id.loginFragment -> {
                navigateIfExists(
                    LoginFragmentDirections.actionLoginFragmentToRegisterFragment()
                )
            }
            else -> report(SLog, "[$TAG.navigateToRegister] unexpected destination: $currentDestination")
        }
    }

    /**
     * Login is entered only from register. Calling this while already on login reports instead of
     * navigating.
     */
    override fun navigateToLogin() = withNavController {
        when (currentDestination?.id) {
            R.id.registerFragment -> {
                navigateIfExists(
                    RegisterFragmentDirections.actionRegisterFragmentToLoginFragment()
                )
            }
            else -> report(SLog, "[$TAG.navigateToLogin] unexpected destination: $currentDestination")
        }
    }

    /**
     * Confirm is reachable from login, captcha and restore confirm through their generated actions,
     * and from register and restore by destination id; all forward the same phone, contactId and
     * ttl unchanged.
     */
    override fun navigateToConfirm(phone: String, contactId: Long, ttl: Int) = withNavController {
        // There are five accepted sources. Any other screen, such as the TFA confirm screen, ends
        // in report.
        when (currentDestination?.id) {
            R.id.loginFragment -> {
                navigateIfExists(
                    LoginFragmentDirections.actionLoginFragmentToConfirmFragment(
                        phone,
                        contactId,
                        ttl,
                    )
                )
            }
            // Captcha forwards the same three values to confirm as login does.
            R.id.captchaFragment -> {
                navigateIfExists(
                    CaptchaFragmentDirections.actionCaptchaFragmentToConfirmFragment(
                        phone,
                        contactId,
                        ttl,
                    )
                )
            }
            // Restore confirm reaches the same confirm screen through its own generated action.
            R.id.restoreConfirmFragment -> {
                navigateIfExists(
                    RestoreConfirmFragmentDirections.actionRestoreConfirmFragmentToConfirmFragment(
                        phone,
                        contactId,
                        ttl,
                    )
                )
            }
            // Register and restore have no action of their own to the confirm screen, so they reach
            // it by its destination id with the same arguments.
            R.id.registerFragment, R.id.restoreFragment -> {
                // The builder packs phone, contactId and ttl into the Bundle that the confirm
                // destination's generated args class reads back. This matches what the generated
                // actions pass on the branches above.
                navigate(
                    R.id.confirmFragment,
                    ConfirmFragmentArgs.Builder(phone, contactId, ttl).build().toBundle()
                )
            }
            else -> report(SLog, "[$TAG.navigateToConfirm] unexpected destination: $currentDestination")
        }
    }

    /**
     * TFA confirm receives only ttl and is reachable from login or captcha. Register and restore
     * are not accepted and only report.
     */
    override fun navigateToTfaConfirm(ttl: Int) = withNavController {
        when (currentDestination?.id) {
            R.id.loginFragment -> {
                navigateIfExists(
                    LoginFragmentDirections.actionLoginFragmentToTfaConfirmFragment(ttl)
                )
            }

            // This is the path after a captcha step, using the same ttl as the login branch.
            R.id.captchaFragment -> {
                navigateIfExists(
                    CaptchaFragmentDirections.actionCaptchaFragmentToTfaConfirmFragment(ttl)
                )
            }
            else -> report(SLog, "[$TAG.navigateToTfaConfirm] unexpected destination: $currentDestination")
        }
    }

    /**
     * All four strings go to the captcha action in this order. The only accepted source is login.
     */
    override fun navigateToCaptcha(username: String, password: String, uri: String, sid: String) = withNavController {
        when (currentDestination?.id) {
            R.id.loginFragment -> {
                navigateIfExists(
                    LoginFragmentDirections.actionLoginFragmentToCaptchaFragment(
                        username,
                        password,
                        uri,
                        sid,
                    )
                )
            }
            else -> report(SLog, "[$TAG.navigateToCaptcha] unexpected destination: $currentDestination")
        }
    }

    /**
     * One-time-password login opens only from the login screen.
     */
    override fun navigateToLoginWithOtp() = withNavController {
        when (currentDestination?.id) {
            R.id.loginFragment -> {
                navigateIfExists(
                    LoginFragmentDirections.actionLoginFragmentToOneTimePasswordFragment()
                )
            }
            else -> report(SLog, "[$TAG.navigateToLoginWithOtp] unexpected destination: $currentDestination")
        }
    }

    /**
     * Server configuration is reached only from login.
     */
    override fun navigateToConfigureServer() = withNavController {
        when (currentDestination?.id) {
            R.id.loginFragment -> {
                navigateIfExists(
                    LoginFragmentDirections.actionLoginFragmentToConfigureServerFragment()
                )
            }
            else -> report(SLog, "[$TAG.navigateToConfigureServer] unexpected destination: $currentDestination")
        }
    }

    /**
     * Unlike the other methods, this has no destination check and never reports. It steps up from
     * whatever screen is current.
     */
    override fun navigateUp() = withNavController {
        // NavController.navigateUp, not this navigator's
        this.navigateUp()
    }
}
