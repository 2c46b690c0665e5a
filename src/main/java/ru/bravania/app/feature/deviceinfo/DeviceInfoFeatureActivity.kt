/*
 * Hosts the device-info feature. onCreate reads a device id from the launch intent, inflates the
 * data-bound layout and builds a Dagger feature component bound to that id, or finishes at once
 * when no usable id is present. Fragments reach that component through the
 * deviceInfoFeatureComponent extension and its two getter-style aliases, which only work after
 * onCreate has built it.
 */
package ru.bravania.app.feature.deviceinfo

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import ru.bravania.app.feature.deviceinfo.databinding.ActivityDeviceInfoBinding
import ru.bravania.app.feature.deviceinfo.di.DaggerDeviceInfoFeatureComponent
import ru.bravania.app.feature.deviceinfo.di.DeviceInfoFeatureComponent
import ru.bravania.app.feature.getDeviceId
import ru.bravania.app.getAppComponent
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity

private const val NULL = -1L

class DeviceInfoFeatureActivity : BaseActivity(), FeatureActivity {

    override val navHostId: Int = R.id.nav_host_device_info

    private lateinit var binding: ActivityDeviceInfoBinding

    internal lateinit var featureComponent: DeviceInfoFeatureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id and -1 are both treated as absent; then finish() runs and binding and
        // featureComponent stay uninitialized.
        intent.getDeviceId()?.takeIf { it != NULL }?.let { deviceId ->
            binding =
                DataBindingUtil.setContentView(this, R.layout.activity_device_info)

            binding.lifecycleOwner = this

            featureComponent = DaggerDeviceInfoFeatureComponent.builder()
                .appComponent(getAppComponent())
                .deviceId(deviceId)
                .build()
        } ?: finish()
    }

}

/**
 * Throws ClassCastException from any other activity, and UninitializedPropertyAccessException if
 * onCreate finished early.
 */
val FragmentActivity.deviceInfoFeatureComponent: DeviceInfoFeatureComponent
    get() = (this as DeviceInfoFeatureActivity).featureComponent

/**
 * The same component for callers that use the getter form: activity.getDeviceInfoFeatureComponent() and getDeviceInfoFeatureComponent(activity).
 */
@JvmName("getDeviceInfoFeatureComponentOf")
fun FragmentActivity.getDeviceInfoFeatureComponent(): DeviceInfoFeatureComponent = deviceInfoFeatureComponent

/**
 * Both functions need their own JvmName because the property getter already takes the JVM name
 * getDeviceInfoFeatureComponent(FragmentActivity).
 */
@JvmName("getDeviceInfoFeatureComponentFor")
fun getDeviceInfoFeatureComponent(activity: FragmentActivity): DeviceInfoFeatureComponent = activity.deviceInfoFeatureComponent
