package ru.bravania.app.feature.parkingpay

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.bravania.app.feature.ParkingPayDefaultLaunchSource
import ru.bravania.app.feature.auth.signInToDeviceList
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.devices.DevicesAdapter
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.app.feature.devices.DevicesFragment
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding
import ru.bravania.app.feature.parkingPayComponentIntent
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayMapBinding
import ru.bravania.app.feature.parkingpay.databinding.LayoutZoneSelectedBottomSheetBinding
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapFragment
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetected
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer
import ru.bravania.app.feature.device.tapRow

/** Screen helpers of the parking pay tests; the app runs against the stand-in server. */

internal const val LOGIN = "driver@example.org"
internal const val PASSWORD = "Secret12"

/** Where StubServer.addDevice puts a unit. */
internal const val CAR_LAT = 59.9386
internal const val CAR_LNG = 30.3141

/**
 * Points the app at [server], signs in as a user with one car that pays for parking, picks the car on
 * the device list and leaves that list for the next screen; returns the car's id.
 */
internal fun signInWithCar(server: StubServer): Long {
    AppServerSetting.storeBeforeStart(server)
    server.addUser(LOGIN, PASSWORD)
    val deviceId = server.addDevice(LOGIN, "My car")
    server.parking.enable(deviceId)
    val intent = signInToDeviceList(LOGIN, PASSWORD)
    val controller = Robolectric.buildActivity(DevicesFeatureActivity::class.java, intent).setup().also { opened += it }
    val host = controller.get().supportFragmentManager.findFragmentById(ru.bravania.app.feature.devices.R.id.nav_host_devices) as NavHostFragment
    val list = host.childFragmentManager.primaryNavigationFragment as DevicesFragment
    val adapter = DataBindingUtil.getBinding<FragmentDeviceSelectBinding>(list.requireView())!!.recyclerView.adapter as DevicesAdapter
    waitUntil { adapter.itemCount > 0 }
    list.tapRow(0)
    controller.pause().stop()
    return deviceId
}

/** Opens parking pay at [destination] with the intent the app's feature navigator sends. */
internal fun openParking(destination: FeatureDestination.ParkingPay = FeatureDestination.ParkingPay.Root): ParkingPayFeatureActivity {
    val intent = parkingPayComponentIntent(RuntimeEnvironment.getApplication(), ParkingPayDefaultLaunchSource, destination)
    return Robolectric.buildActivity(ParkingPayFeatureActivity::class.java, intent).setup().also { opened += it }.get()
}

private val opened = mutableListOf<ActivityController<*>>()

/** The user leaves parking for another app (a browser) and comes back: the screens stop and resume. */
internal fun ParkingPayFeatureActivity.leaveAndComeBack() {
    opened.first { it.get() === this }.pause().stop().restart().start().resume()
}

/** Closes the screens a test opened, so that no request of theirs answers into the next test. */
internal fun closeScreens() {
    opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

internal fun ParkingPayFeatureActivity.shown(): Fragment? {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_parking_pay) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment
}

/** The binding of the screen shown, once it is a [T]'s. */
internal inline fun <reified T : ViewDataBinding> ParkingPayFeatureActivity.screen(): T {
    var binding: T? = null
    waitUntil { binding = shown()?.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } as? T; binding != null }
    return binding ?: error("screen ${T::class.java.simpleName} not shown; shown: ${shown()}")
}

internal fun ParkingPayFeatureActivity.map(): FragmentParkingPayMapBinding {
    waitUntil { shown() is ParkingPayMapFragment }
    return screen()
}

/** The first data binding of type [T] among this view and its descendants. */
internal inline fun <reified T : ViewDataBinding> View.find(): T? = find(T::class.java)

internal fun <T : ViewDataBinding> View.find(type: Class<T>): T? {
    DataBindingUtil.getBinding<ViewDataBinding>(this)?.let { if (type.isInstance(it)) return type.cast(it) }
    if (this is ViewGroup) for (index in 0 until childCount) getChildAt(index).find(type)?.let { return it }
    return null
}

/** Presses the button of the latest dialog. */
internal fun pressDialog(which: Int = DialogInterface.BUTTON_POSITIVE) {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    val button = dialog.getButton(which) ?: error("no such button on: " + dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text)
    button.performClick()
}

/** Taps the zone on the map (the map's click handler) once it is drawn. */
internal fun selectZone(viewModel: ParkingPayMapViewModel, zoneId: Long) {
    assertTrue(waitUntil { viewModel.parkingZonesOnMap.value.orEmpty().any { (it as? ItemZoneDetected)?.id == zoneId } })
    viewModel.onZoneClick(zoneId)
}

/** Taps Pay on the zone's sheet; the notification prompts are answered "skip", as a user may. */
internal fun pay(activity: ParkingPayFeatureActivity, map: FragmentParkingPayMapBinding) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val sheet = map.zoneSelectedBottomSheet.find<LayoutZoneSelectedBottomSheetBinding>()!!
    assertTrue(waitUntil { map.viewModel!!.sessionPrice.value is ItemParkingPriceImpl })
    var dialog = ShadowDialog.getLatestDialog()
    sheet.parkingPayButtons.pay.performClick()
    while (waitUntil { ShadowDialog.getLatestDialog() !== dialog || activity.shown() !is ParkingPayMapFragment } &&
        activity.shown() is ParkingPayMapFragment
    ) {
        dialog = ShadowDialog.getLatestDialog()
        pressDialog(DialogInterface.BUTTON_NEGATIVE)
    }
}
