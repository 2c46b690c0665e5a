/*
 * Hosts the security settings screens. onCreate applies the theme, inflates the data-bound layout,
 * builds a Dagger component from the app component and gets the view model from that component's
 * factory. Screens are switched inside the nav host whose id is exposed as navHostId. An intent
 * delivered to a running instance is read for a destination, and only AppAccess is forwarded to
 * the view model. The component, binding and view model are lateinit, so reading them before
 * onCreate runs throws.
 */
package ru.bravania.app.feature.securitysettings

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.ActivitySettingsSecurityBinding
import ru.bravania.app.feature.securitysettings.di.DaggerSecuritySettingsFeatureComponent
import ru.bravania.app.feature.securitysettings.di.SecuritySettingsFeatureComponent
import ru.bravania.app.getAppComponent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

class SecuritySettingsFeatureActivity : BaseActivity(),
    FeatureActivity {

    /**
     * This is internal so the FragmentActivity extension in this package can return it to other
     * code.
     */
    internal lateinit var securitySettingsFeatureComponent: SecuritySettingsFeatureComponent

    /* DataBinding */
    private lateinit var binding: ActivitySettingsSecurityBinding

    /* ViewModel */
    private lateinit var viewModelFactory: SecuritySettingsFeatureViewModelFactory
    private lateinit var viewModel: SecuritySettingsFeatureViewModel

    /**
     * This is the same id that onSupportNavigateUp looks up, so both refer to one nav host.
     */
    override val navHostId: Int = R.id.nav_host_securitysettings

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is already in effect when the layout
        // is inflated.
        setTheme(ru.bravania.app.feature.appsettings.R.style.AppTheme_AppSettings)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_security)
        // Lets LiveData bound in the layout observe this activity's lifecycle and refresh the
        // views.
        binding.lifecycleOwner = this

        // A new component is built for each activity instance from the app-wide component.
        securitySettingsFeatureComponent = DaggerSecuritySettingsFeatureComponent.builder()
            .appComponent(this.getAppComponent())
            .build()
        viewModelFactory = securitySettingsFeatureComponent.getViewModelFactory()
        viewModel = viewModelFactory.of(this)[SecuritySettingsFeatureViewModel::class.java]
        binding.viewModel = viewModel
    }

    /**
     * The framework calls this when an intent reaches an existing instance instead of creating a
     * new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Returns false when the nav host has no destination to go up to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_securitysettings).navigateUp()
    }

    private fun handleIntent(intent: Intent) {
        // The version split picks the typed overload from API 33 and the older generic call below
        // it. In both cases the result is null when the extra is missing.
        when (if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "destination",
                FeatureDestination.Security::class.java
            )
        } else intent.getParcelableExtra<FeatureDestination.Security>("destination")) {
            // Any other destination, or a null result, falls to else and does nothing.
            FeatureDestination.Security.AppAccess -> viewModel.onAppAccessDestination()
            else -> Unit
        }
    }
}
