/*
 * Builds the service message component with default Properties, takes the help view model from
 * that component's factory, and turns each openFallbackChannel event into navigation to the app
 * support fallback channel. The binding then gets this activity as its lifecycle owner, so bound
 * LiveData values reach the views.
 */
package ru.bravania.app.servicemessage

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import ru.bravania.app.R
import ru.bravania.app.databinding.ActivityServiceMessageHelpBinding
import ru.bravania.app.getAppComponent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.app.servicemessage.model.Properties
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.mvvm.of

/**
 * Displays help for service messages
 */
class ServiceMessageHelpActivity : BaseActivity() {

    private lateinit var viewModelFactory: ServiceMessageHelpViewModelFactory

    private lateinit var viewModel: ServiceMessageHelpViewModel

    private lateinit var binding: ActivityServiceMessageHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to the window and to every view inflated
        // afterwards.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        viewModelFactory =
            getAppComponent().serviceMessageComponent()
                .viewProperties(Properties())
                .build()
                .helpViewModelFactory
        viewModel = viewModelFactory.of(this).get(ServiceMessageHelpViewModel::class.java)
        viewModel.openFallbackChannel.observe(this) {
            getAppComponent().featureNavigator.navigateToAppSupport(
                this,
                destination = FeatureDestination.AppSupport.FallbackChannel
            )
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_message_help)
        binding.lifecycleOwner = this
        // Going through the dispatcher lets any registered back callbacks run before the default
        // back handling.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.viewModel = viewModel
    }
}
