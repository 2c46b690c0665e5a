/*
 * Host activity for the devices feature. It applies the feature theme, inflates its data-bound
 * layout, builds the Dagger feature component from the app component and obtains its view model.
 * Fragments reach that component through the devicesComponent extension and its two function
 * forms. All three cast the host, so they only work inside this activity.
 */
package ru.bravania.app.feature.devices

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import ru.bravania.app.appComponent
import ru.bravania.app.feature.devices.databinding.ActivityDevicesBinding
import ru.bravania.app.servicemessage.CanShowServiceMessage
import ru.bravania.app.servicemessage.model.Properties
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

class DevicesFeatureActivity : BaseActivity(), FeatureActivity, CanShowServiceMessage {

    /**
     * A new Properties object is built on each read, with both flags set to false.
     */
    override val serviceMessageProperties: Properties
        get() = Properties(false, false)

    internal lateinit var devicesFeatureComponent: DevicesFeatureComponent

    private lateinit var viewModelFactory: DevicesFeatureViewModelFactory

    private lateinit var viewModel: DevicesFeatureViewModel

    private lateinit var binding: ActivityDevicesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views created during state restore
        // already use it.
        setTheme(R.style.AppTheme_Devices)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_devices)

        // The component must be assigned here before any fragment reads devicesComponent, because
        // reading a lateinit field before it is set throws.
        devicesFeatureComponent =
            DaggerDevicesFeatureComponent.builder().appComponent(appComponent).build()
        viewModelFactory = devicesFeatureComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(DevicesFeatureViewModel::class)
    }
}

/**
 * This throws ClassCastException for any FragmentActivity other than DevicesFeatureActivity.
 */
val FragmentActivity.devicesComponent get() = (this as DevicesFeatureActivity).devicesFeatureComponent

/**
 * The same component for callers that use the getter form: activity.getDevicesComponent() and getDevicesComponent(activity).
 */
@JvmName("getDevicesComponentOf")
fun FragmentActivity.getDevicesComponent(): DevicesFeatureComponent = devicesComponent

/**
 * The distinct JvmNames keep these functions from clashing on the JVM with the property getter,
 * which also compiles to getDevicesComponent taking a FragmentActivity.
 */
@JvmName("getDevicesComponentFor")
fun getDevicesComponent(activity: FragmentActivity): DevicesFeatureComponent = activity.devicesComponent
