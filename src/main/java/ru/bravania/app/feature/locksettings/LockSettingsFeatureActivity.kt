/*
 * Runs the lock-settings flow: it reads the requested LockSettings destination from the launching
 * intent and builds the feature's Dagger component from the app component and a finishOnBack flag.
 * It then gets the view model through that component's factory. The destination decides both the
 * flag and which start call the view model receives. The activity then watches the view model's
 * progress state and its biometrics-setup event, opening or closing the progress dialog and
 * opening the biometric dialog. That dialog reports back through onDismiss, which hands control to
 * the view model, and top-level accessors let code in the module reach the component from a
 * FragmentActivity.
 */
package ru.bravania.app.feature.locksettings

import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import ru.bravania.app.getAppComponent
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.locksettings.biometrics.SetBiometricDialogFragment
import ru.bravania.app.feature.locksettings.biometrics.SetBiometricDialogListener
import ru.bravania.app.feature.locksettings.databinding.ActivityLocksettingsBinding
import ru.bravania.app.feature.locksettings.di.DaggerLockSettingsFeatureComponent
import ru.bravania.app.feature.locksettings.di.LockSettingsFeatureComponent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

class LockSettingsFeatureActivity : BaseActivity(), SetBiometricDialogListener, FeatureActivity {

    private lateinit var binding: ActivityLocksettingsBinding

    private lateinit var viewModelFactory: LockSettingsFeatureViewModelFactory
    private lateinit var viewModel: LockSettingsFeatureViewModel

    internal lateinit var lockSettingsFeatureComponent: LockSettingsFeatureComponent
    override val navHostId = R.id.nav_host_locksettings

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before the layout is inflated, so the created
        // views use it.
        setTheme(R.style.AppTheme_LockSettings)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_locksettings)
        binding.lifecycleOwner = this

        // On API 33 and above the typed getParcelableExtra overload is used, and older versions
        // use the deprecated untyped one; either yields null when the extra is absent.
        val destination =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("destination", FeatureDestination.LockSettings::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<FeatureDestination.LockSettings>("destination")
            }
        // A missing extra (null) is also not Root, so finishOnBack is true; only an explicit Root
        // destination gives false. For example, a Pin destination gives true.
        val finishOnBack = destination !is FeatureDestination.LockSettings.Root

        // The component must exist before its factory is read below and before any of the
        // accessors at the end of this file are used.
        lockSettingsFeatureComponent = DaggerLockSettingsFeatureComponent.builder()
            .appComponent(getAppComponent())
            .finishOnBack(finishOnBack)
            .build()

        viewModelFactory = lockSettingsFeatureComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(LockSettingsFeatureViewModel::class.java)
        // A null or Root destination falls to the else branch and is handled like Pin.
        when (destination) {
            is FeatureDestination.LockSettings.Pin -> viewModel.onPinDestination()
            is FeatureDestination.LockSettings.Pattern -> viewModel.onPatternDestination()
            else -> viewModel.onPinDestination()
        }

        observeInProgress()
        observeSetupBiometrics()
    }

    private fun observeInProgress() {
        // The view model starts inProgress at false, so the first value delivered closes the
        // dialog rather than opening it.
        viewModel.inProgress.observe(this) { inProgress ->
            when (inProgress) {
                true -> ProgressDialogFragment.open(supportFragmentManager)
                false -> ProgressDialogFragment.close(supportFragmentManager)
            }
        }
    }

    private fun observeSetupBiometrics() {
        viewModel.onSetupBiometricsNeeded.observe(this) {
            // This activity is passed as the listener, so closing the dialog comes back to
            // onDismiss.
            SetBiometricDialogFragment.open(supportFragmentManager, this)
        }
    }

    /**
     * The view model decides here whether to navigate up to security settings or finish.
     */
    override fun onDismiss() {
        viewModel.onDismissBiometrics()
    }
}

/**
 * The cast throws ClassCastException for any other activity type, and reading the lateinit
 * property before onCreate has built the component throws too.
 */
internal val FragmentActivity.lockSettingsFeatureComponent: LockSettingsFeatureComponent
    get() = (this as LockSettingsFeatureActivity).lockSettingsFeatureComponent

/**
 * The same component for callers that use the getter form: activity.getLockSettingsFeatureComponent() and getLockSettingsFeatureComponent(activity).
 */
@JvmName("getLockSettingsFeatureComponentOf")
internal fun FragmentActivity.getLockSettingsFeatureComponent(): LockSettingsFeatureComponent = lockSettingsFeatureComponent

/**
 * The property getter and both functions would otherwise compile to the same JVM signature taking
 * a FragmentActivity, so each function gets its own JvmName.
 */
@JvmName("getLockSettingsFeatureComponentFor")
internal fun getLockSettingsFeatureComponent(activity: FragmentActivity): LockSettingsFeatureComponent = activity.lockSettingsFeatureComponent
