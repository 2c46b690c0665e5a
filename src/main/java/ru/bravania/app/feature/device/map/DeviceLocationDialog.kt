/*
 * Shows the device location in a bottom-sheet dialog and turns the view model's route event into a
 * chooser of map apps. The binding is inflated and titled in onViewCreated. onActivityCreated then
 * builds the view model from a fresh view subcomponent, binds it and observes its route and
 * dismiss events. The companion methods show or close the dialog in a FragmentManager under one
 * tag.
 */
package ru.bravania.app.feature.device.map

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogDeviceLocationBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.utils.RouteHelper
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

/**
 * Serves both as the log tag and as the default fragment tag, so open and close called without a
 * tag act on the same dialog.
 */
private const val TAG: String = "DeviceLocationDialog"

internal class DeviceLocationDialog : SLBottomSheetDialog<FragmentDialogDeviceLocationBinding>() {

    /**
     * Both fields stay unset until onActivityCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: DeviceLocationViewModelFactory
    private lateinit var viewModel: DeviceLocationViewModel

    override fun onInflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentDialogDeviceLocationBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_device_location, container, attachToParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_location_title)
        // This button dismisses the dialog directly, without going through the view model's
        // events.
        contentBinding.routeToCar.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each call builds a new view subcomponent, so the ViewScope copy manager is not shared
        // between calls.
        viewModelFactory = getDeviceFeatureComponent(requireActivity()).deviceLocationComponent.build().getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(DeviceLocationViewModel::class.java)
        contentBinding.viewModel = viewModel
        // The observers are tied to viewLifecycleOwner, so they stop once the dialog's view is
        // destroyed.
        viewModel.onRouteClicked.observe(viewLifecycleOwner, Observer { onRoute ->
            createRouteToCar(onRoute.lat, onRoute.lng)
        })
        viewModel.onDismiss.observe(viewLifecycleOwner, Observer { dismissAllowingStateLoss() })
    }

    // Google Maps is the primary choice, Yandex apps are offered as extra targets in the chooser
    private fun createRouteToCar(lat: Double, lng: Double) {
        val googleMapsIntent: Intent = createViewIntent(RouteHelper.createGoogleMapsRoute(lat, lng))
        val yandexMapsIntent: Intent = createViewIntent(RouteHelper.createYandexMapsRoute(lat, lng))
        val yandexNaviIntent: Intent = createViewIntent(RouteHelper.createYandexNaviRoute(lat, lng))
        // EXTRA_INITIAL_INTENTS puts the two Yandex intents at the front of the chooser, ahead of
        // the apps resolved for the Google Maps intent.
        val chooser = Intent.createChooser(googleMapsIntent, requireContext().getString(R.string.navigator_chooser_title))
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(yandexMapsIntent, yandexNaviIntent))
        requireContext().startActivity(chooser)
    }

    private fun createViewIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    companion object {
        @JvmStatic
        fun open(fm: FragmentManager): DeviceLocationDialog? = open(fm, TAG)

        // Returns null and shows nothing when fm is null. Otherwise every call creates and shows a
        // new instance, so two calls with one tag show two dialogs.
        fun open(fm: FragmentManager?, tag: String = TAG): DeviceLocationDialog? {
            return fm?.let {
                SLog.v(TAG, "[open] tag: %s", tag)
                return@let newInstance().apply {
                    show(it, tag)
                }
            }
        }

        // The JvmStatic overloads give Java callers the default-tag forms, because Java cannot use
        // Kotlin default arguments.
        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        // Returns null when no dismissable dialog was found under the tag
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            // A fragment under the tag that is not a DialogFragment stays in place.
            return fm?.findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }

        private fun newInstance(): DeviceLocationDialog = DeviceLocationDialog()
    }
}
