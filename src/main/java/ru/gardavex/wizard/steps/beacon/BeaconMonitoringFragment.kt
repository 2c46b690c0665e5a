/*
 * Fragment for the beacon monitoring wizard step. It takes its presenter from the wizard feature
 * component, inflates its layout and sets the host activity's toolbar title. It fills one text
 * view either with a description built from a command and phone number or with a response sample.
 * Both texts are string resources parsed as HTML, so their markup renders as styled text. Errors
 * reported to it are ignored.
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

class BeaconMonitoringFragment : MvpFragment<BeaconMonitoringView, BeaconMonitoringPresenter>(), BeaconMonitoringView {

    /**
     * activity!! throws if the fragment is not attached when Mosby asks for the presenter.
     */
    override fun createPresenter(): BeaconMonitoringPresenter =
        activity!!.getWizardFeatureComponent().beaconMonitoringViewComponentBuilder.build().buildPresenter()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_wiz_beacon_monitoring, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as WizardActivity).findViewById<Toolbar>(ru.bravania.app.feature.wizard.R.id.toolbar)?.apply {
            title = getString(R.string.wiz_beacon_monitoring)
        }
    }

    override fun showDescription(phone: String, cmd: String) {
        val textView: AppCompatTextView = view!!.findViewById(ru.bravania.app.feature.wizard.R.id.textView)
        // cmd fills the first format argument and phone the second, matching the resource's
        // placeholders.
        textView.text = Html.fromHtml(getString(R.string.wiz_beacon_monitoring_description, cmd, phone))
    }

    override fun showResponseSample() {
        // Uses the same text view as showDescription, so it replaces the description.
        val textView: AppCompatTextView = view!!.findViewById(ru.bravania.app.feature.wizard.R.id.textView)
        textView.text = Html.fromHtml(getString(R.string.wiz_beacon_monitoring_question))
    }

    override fun showError(e: Throwable) { /* Ignore */ }

    companion object {
        fun newInstance() = BeaconMonitoringFragment()
    }
}
