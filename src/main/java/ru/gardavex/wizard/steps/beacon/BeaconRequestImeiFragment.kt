/*
 * Shows the beacon IMEI request step. newInstance stores the phone and command in the fragment's
 * arguments. Once the view exists, they are read back and rendered as HTML into an info text view.
 * The presenter comes from the wizard feature component, and the fragment also sets the host
 * activity's toolbar title.
 */
package ru.gardavex.wizard.steps.beacon

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import ru.gardavex.wizard.WizardActivity
import ru.gardavex.wizard.getWizardFeatureComponent
import ru.bravania.app.wizard.R

class BeaconRequestImeiFragment : MvpFragment<BeaconRequestImeiView, BeaconRequestImeiPresenter>(), BeaconRequestImeiView {

    override fun createPresenter(): BeaconRequestImeiPresenter =
            activity!!.getWizardFeatureComponent().beaconRequestImeiViewComponentBuilder.build().buildPresenter()

    companion object {
        private const val EXTRA_PHONE: String = "ru.gardavex.wizard.steps.beacon.extra.PHONE"
        private const val EXTRA_CMD: String = "ru.gardavex.wizard.steps.beacon.extra.CMD"
        private const val TAG = "BeaconRequestImeiView"

        fun newInstance(phone: String, cmd: String): BeaconRequestImeiFragment {
            val fragment = BeaconRequestImeiFragment()
            fragment.arguments = Bundle().also {
                it.putString(EXTRA_PHONE, phone)
                it.putString(EXTRA_CMD, cmd)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wiz_beacon_request_imei, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as WizardActivity)
                .findViewById<Toolbar>(ru.bravania.app.feature.wizard.R.id.toolbar)
                ?.title = getString(R.string.wiz_beacon_request_imei)

        arguments?.let { args ->
            val phone = args.getString(EXTRA_PHONE)
            val cmd = args.getString(EXTRA_CMD)
            // If the arguments are absent or either key is missing, the info text keeps its layout
            // default.
            if (phone != null && cmd != null) {
                showInfo(phone, cmd)
            }
        }
    }

    override fun showInfo(phone: String, cmd: String) {
        // The resource is formatted with cmd as its first argument and phone as its second, then
        // parsed as HTML.
        val info = getString(R.string.wiz_beacon_imei_request, cmd, phone)
        view!!.findViewById<AppCompatTextView>(ru.bravania.app.feature.wizard.R.id.infoView2)
                ?.text = Html.fromHtml(info)
    }

    override fun showError(e: Throwable) {

    }
}
