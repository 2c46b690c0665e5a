/*
 * Hosts the sharing feature for one device. On creation it builds the Dagger component for that
 * device, gets the feature view model from the component's factory, inflates the layout and then
 * routes a trunk destination extra to the view model. The same routing runs for each later intent.
 * Fragments reach the component through the FragmentActivity extensions, which work only after
 * onCreate has built it.
 */
package ru.bravania.app.feature.sharing

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import ru.bravania.app.getAppComponent
import ru.bravania.app.feature.deviceId
import ru.bravania.app.feature.sharing.databinding.ActivitySharingBinding
import ru.bravania.app.feature.sharing.di.DaggerSharingFeatureComponent
import ru.bravania.app.feature.sharing.di.SharingFeatureComponent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

/**
 * Domain Feature Sharing.
 */
class SharingFeatureActivity : BaseActivity(), FeatureActivity {

    /**
     * Set in onCreate after the device check. Reading it before that, or after an early finish,
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var featureComponent: SharingFeatureComponent

    /**
     * Биндинг.
     */
    private lateinit var binding: ActivitySharingBinding

    /**
     * Фабрика вью модели.
     */
    private lateinit var viewModelFactory: SharingFeatureViewModelFactory

    /**
     * Вью модель Домена.
     */
    private lateinit var viewModel: SharingFeatureViewModel

    /**
     * The identifier for the [NavHostFragment] in the layout that hosts the feature.
     */
    override val navHostId: Int? = R.id.nav_host_sharing

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before inflation so that the layout uses
        // it.
        setTheme(R.style.AppTheme_Sharing)

        super.onCreate(savedInstanceState)

        val deviceId = intent.deviceId
        // The NULL sentinel means there is no device id. The activity then finishes before the
        // component, view model and binding exist, so none of them is initialised.
        if (deviceId == NULL) {
            finish()
            return
        }

        featureComponent = DaggerSharingFeatureComponent.builder()
            .deviceId(deviceId)
            .appComponent(getAppComponent())
            .build()

        viewModelFactory = featureComponent.getViewModelFactory()
        viewModel = viewModelFactory.of(this)
            .get(SharingFeatureViewModel::class.java)

        // Setup binding.
        binding = DataBindingUtil
            .setContentView(this, R.layout.activity_sharing)

        // Lets bound LiveData update the views within this activity's lifecycle.
        binding.lifecycleOwner = this

        checkDestinations(intent)
    }

    /**
     * Re-checks the destination of each intent delivered to the running activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkDestinations(intent)
    }

    private fun checkDestinations(intent: Intent?) {
        // API 33 and later use the typed getParcelableExtra, and older versions use the deprecated
        // form. A missing extra gives null, and no navigation follows.
        val destination = if (intent == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "destination",
                FeatureDestination.Sharing::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<FeatureDestination.Sharing>("destination")
        }

        // Any other destination, or none, is ignored.
        if (destination is FeatureDestination.Sharing.Trunk) {
            viewModel.onTrunkSharingDestination()
        }
    }
}

private const val NULL = -1L

/**
 * Casts the activity, so any other FragmentActivity gets a ClassCastException.
 */
val FragmentActivity.featureComponent: SharingFeatureComponent
    get() = (this as SharingFeatureActivity).featureComponent

/**
 * The same component for callers that use the getter form: activity.getFeatureComponent() and getFeatureComponent(activity).
 */
@JvmName("getFeatureComponentOf")
fun FragmentActivity.getFeatureComponent(): SharingFeatureComponent = featureComponent

@JvmName("getFeatureComponentFor")
fun getFeatureComponent(activity: FragmentActivity): SharingFeatureComponent = activity.featureComponent
