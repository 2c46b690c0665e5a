/*
 * Hosts the reminders feature screen. On creation it reads the device ID from the launching intent
 * and closes itself when that ID is the -1 sentinel. Otherwise it builds the feature's Dagger
 * component from that ID and the app component, then inflates the layout. Other code reaches the
 * component through extension accessors on FragmentActivity. These cast the activity, so they work
 * only when it is this activity and onCreate has set the component.
 */
package ru.bravania.app.feature.reminders

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import ru.bravania.app.feature.deviceId
import ru.bravania.app.feature.reminders.databinding.ActivityRemindersBinding
import ru.bravania.app.feature.reminders.di.DaggerRemindersFeatureComponent
import ru.bravania.app.feature.reminders.di.RemindersFeatureComponent
import ru.bravania.app.getAppComponent
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity

class RemindersFeatureActivity : BaseActivity(), FeatureActivity {

	override val navHostId: Int = R.id.nav_host_reminders

	private lateinit var binding: ActivityRemindersBinding

	internal lateinit var featureComponent: RemindersFeatureComponent

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val deviceId = intent.deviceId
		if (deviceId == NULL) { // Device ID is unknown.
			finish()
			// Returning here leaves featureComponent uninitialized, so reading it would throw.
			return
		}
		featureComponent = DaggerRemindersFeatureComponent.builder()
			.deviceId(deviceId)
			.appComponent(getAppComponent())
			.build()

		binding = DataBindingUtil.setContentView(this, R.layout.activity_reminders)
		binding.lifecycleOwner = this
	}
}

val FragmentActivity.remindersFeatureComponent: RemindersFeatureComponent
	get() = (this as RemindersFeatureActivity).featureComponent

private const val NULL = -1L

/**
 * The same component as [remindersFeatureComponent], for callers that use the function form.
 */
@JvmName("remindersFeatureComponentOf")
fun FragmentActivity.getRemindersFeatureComponent(): RemindersFeatureComponent = remindersFeatureComponent
