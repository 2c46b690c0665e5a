/*
 * Shows a static beacon info screen inside the wizard. It inflates a fixed layout and, once the
 * view exists, sets the same info title on the activity and on the wizard toolbar.
 */
package ru.gardavex.wizard.steps.beacon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.gardavex.wizard.WizardActivity
import ru.bravania.app.wizard.R

class BeaconInfoFragment : Fragment() {

    companion object {
        fun newInstance(): BeaconInfoFragment {
            return BeaconInfoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wiz_beacon_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.wiz_info)
        (activity as WizardActivity).findViewById<Toolbar?>(ru.bravania.app.feature.wizard.R.id.toolbar)?.setTitle(getString(R.string.wiz_info))
    }

}
