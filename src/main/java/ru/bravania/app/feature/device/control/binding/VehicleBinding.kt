/*
 * Chooses the vehicle picture for a Fresco SimpleDraweeView from the vehicle's alarm, door, trunk,
 * hood and engine flags, through a data-binding adapter. setImage branches on the vehicle's
 * resource kind. The default kind resolves a theme attribute to a drawable id. The defined kind
 * maps the same state to a file path and loads it as a file URI. Both mappings walk the same
 * ordered chain of conditions, so a given state selects the same-named image from either source,
 * and an edit to one chain has to be mirrored in the other.
 */
package ru.bravania.app.feature.device.control.binding

import android.content.Context
import android.net.Uri
import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView
import java.io.File
import ru.bravania.app.R
import ru.bravania.app.device.ItemVehicle
import ru.bravania.app.device.ItemVehicleResourcesDefault
import ru.bravania.app.device.ItemVehicleResourcesDefined
import ru.bravania.app.device.ItemVehicleState
import ru.bravania.lib.std.android.getThemeResId

/**
 * Layouts that set the "imageSrc" attribute reach this adapter. If resources is neither of the two
 * handled types, the when matches nothing and the view keeps whatever image it already showed.
 */
@BindingAdapter("imageSrc")
fun setImage(imageView: SimpleDraweeView, vehicle: ItemVehicle) {
    // Reading the property once into a local lets the is checks smart-cast it inside each branch.
    val resources = vehicle.resources
    when (resources) {
        is ItemVehicleResourcesDefault -> {
            // The ItemVehicleState argument selects the private overload below. The attribute is
            // resolved against the view's own context, so the drawable follows that context's
            // theme.
            imageView.setActualImageResource(imageView.context.getThemeResId(vehicle.state))
        }
        is ItemVehicleResourcesDefined -> {
            // The path comes back from the defined resources unchanged and is not checked for
            // existence here.
            val filePath = resources.getFilePath(vehicle.state)
            imageView.setImageURI(Uri.fromFile(File(filePath)))
        }
    }
}

/**
 * Conditions are tested top to bottom and the first true one wins, so each combination must
 * precede the smaller combinations it contains. Every alarm branch comes before every non-alarm
 * branch. For example, with alarm, door and trunk set but hood and engine clear, the four-flag and
 * five-flag alarm checks fail and the alarm-door-trunk branch matches.
 */
private fun Context.getThemeResId(state: ItemVehicleState): Int {
    return when {
        state.alarm && state.door && state.trunk && state.hood && state.engine -> {
            // Passing an Int attribute resolves to the imported library getThemeResId, not to this
            // private overload, so the call does not recurse.
            getThemeResId(R.attr.sedanOpenHoodDoorTrunkAlarmEngineAlarm)
        }
        state.alarm && state.door && state.trunk && state.hood -> {
            getThemeResId(R.attr.sedanOpenHoodDoorTrunkAlarm)
        }
        state.alarm && state.engine && state.door && state.trunk -> {
            getThemeResId(R.attr.sedanOpenDoorTrunkAlarmEngineAlarm)
        }
        state.alarm && state.engine && state.hood && state.trunk -> {
            getThemeResId(R.attr.sedanOpenHoodTrunkAlarmEngineAlarm)
        }
        state.alarm && state.engine && state.hood && state.door -> {
            getThemeResId(R.attr.sedanOpenHoodDoorAlarmEngineAlarm)
        }
        state.alarm && state.door && state.trunk -> {
            getThemeResId(R.attr.sedanOpenDoorTrunkAlarm)
        }
        state.alarm && state.hood && state.trunk -> {
            getThemeResId(R.attr.sedanOpenHoodTrunkAlarm)
        }
        state.alarm && state.hood && state.door -> {
            getThemeResId(R.attr.sedanOpenHoodDoorAlarm)
        }
        state.alarm && state.engine && state.hood -> {
            getThemeResId(R.attr.sedanOpenHoodAlarmEngineAlarm)
        }
        state.alarm && state.engine && state.door -> {
            getThemeResId(R.attr.sedanOpenDoorAlarmEngineAlarm)
        }
        state.alarm && state.engine && state.trunk -> {
            getThemeResId(R.attr.sedanOpenTrunkAlarmEngineAlarm)
        }
        state.alarm && state.trunk -> {
            getThemeResId(R.attr.sedanOpenTrunkAlarm)
        }
        state.alarm && state.hood -> {
            getThemeResId(R.attr.sedanOpenHoodAlarm)
        }
        state.alarm && state.door -> {
            getThemeResId(R.attr.sedanOpenDoorAlarm)
        }
        // Alarm with the engine flag and no opening flags still gets an alarm image. Alarm alone
        // matches no alarm branch, because each alarm branch also needs another flag.
        state.alarm && state.engine -> {
            getThemeResId(R.attr.sedanMainEngineAlarm)
        }
        // From here on the alarm flag no longer matters. Any state that reaches this point either
        // has alarm clear or has no opening flag together with the alarm that would have matched
        // above.
        state.hood && state.door && state.trunk && state.engine -> {
            getThemeResId(R.attr.sedanOpenHoodDoorTrunkEngineStarted)
        }
        state.hood && state.door && state.trunk -> {
            getThemeResId(R.attr.sedanOpenHoodDoorTrunk)
        }
        state.door && state.trunk && state.engine -> {
            getThemeResId(R.attr.sedanOpenDoorTrunkEngineStarted)
        }
        state.hood && state.trunk && state.engine -> {
            getThemeResId(R.attr.sedanOpenHoodTrunkEngineStarted)
        }
        state.hood && state.door && state.engine -> {
            getThemeResId(R.attr.sedanOpenHoodDoorEngineStarted)
        }
        state.door && state.trunk -> {
            getThemeResId(R.attr.sedanOpenDoorTrunk)
        }
        state.hood && state.trunk -> {
            getThemeResId(R.attr.sedanOpenHoodTrunk)
        }
        state.hood && state.door -> {
            getThemeResId(R.attr.sedanOpenHoodDoor)
        }
        state.hood && state.engine -> {
            getThemeResId(R.attr.sedanOpenHoodEngineStarted)
        }
        state.door && state.engine -> {
            getThemeResId(R.attr.sedanOpenDoorEngineStarted)
        }
        state.trunk && state.engine -> {
            getThemeResId(R.attr.sedanOpenTrunkEngineStarted)
        }
        // The single-flag checks run in the order trunk, hood, door, engine. Two-flag pairs that
        // include the engine are already handled above, so these lines only catch a lone flag.
        state.trunk -> {
            getThemeResId(R.attr.sedanOpenTrunk)
        }
        state.hood -> {
            getThemeResId(R.attr.sedanOpenHood)
        }
        state.door -> {
            getThemeResId(R.attr.sedanOpenDoor)
        }
        state.engine -> {
            getThemeResId(R.attr.sedanMainEngineStarted)
        }
        else -> {
            // Reached when hood, door, trunk and engine are all clear, whatever the alarm flag is.
            // Alarm with nothing else therefore shows the plain image.
            getThemeResId(R.attr.sedanMain)
        }
    }
}

/**
 * This mirrors the theme chain above condition for condition, but returns the matching String
 * property of the defined resources. Reordering or adding a case here without the same change
 * there would make the two sources disagree for that state.
 */
private fun ItemVehicleResourcesDefined.getFilePath(state: ItemVehicleState): String {
    return when {
        state.alarm && state.door && state.trunk && state.hood && state.engine -> {
            sedanOpenHoodDoorTrunkAlarmEngineAlarm
        }
        state.alarm && state.door && state.trunk && state.hood -> {
            sedanOpenHoodDoorTrunkAlarm
        }
        state.alarm && state.engine && state.door && state.trunk -> {
            sedanOpenDoorTrunkAlarmEngineAlarm
        }
        state.alarm && state.engine && state.hood && state.trunk -> {
            sedanOpenHoodTrunkAlarmEngineAlarm
        }
        state.alarm && state.engine && state.hood && state.door -> {
            sedanOpenHoodDoorAlarmEngineAlarm
        }
        state.alarm && state.door && state.trunk -> {
            sedanOpenDoorTrunkAlarm
        }
        state.alarm && state.hood && state.trunk -> {
            sedanOpenHoodTrunkAlarm
        }
        state.alarm && state.hood && state.door -> {
            sedanOpenHoodDoorAlarm
        }
        state.alarm && state.engine && state.hood -> {
            sedanOpenHoodAlarmEngineAlarm
        }
        state.alarm && state.engine && state.door -> {
            sedanOpenDoorAlarmEngineAlarm
        }
        state.alarm && state.engine && state.trunk -> {
            sedanOpenTrunkAlarmEngineAlarm
        }
        state.alarm && state.trunk -> {
            sedanOpenTrunkAlarm
        }
        state.alarm && state.hood -> {
            sedanOpenHoodAlarm
        }
        state.alarm && state.door -> {
            sedanOpenDoorAlarm
        }
        state.alarm && state.engine -> {
            // This is the same alarm-plus-engine case as the theme chain, taken only when no door,
            // trunk or hood flag is set.
            sedanMainEngineAlarm
        }
        state.hood && state.door && state.trunk && state.engine -> {
            sedanOpenHoodDoorTrunkEngineStarted
        }
        state.hood && state.door && state.trunk -> {
            sedanOpenHoodDoorTrunk
        }
        state.door && state.trunk && state.engine -> {
            sedanOpenDoorTrunkEngineStarted
        }
        state.hood && state.trunk && state.engine -> {
            sedanOpenHoodTrunkEngineStarted
        }
        state.hood && state.door && state.engine -> {
            sedanOpenHoodDoorEngineStarted
        }
        state.door && state.trunk -> {
            sedanOpenDoorTrunk
        }
        state.hood && state.trunk -> {
            sedanOpenHoodTrunk
        }
        state.hood && state.door -> {
            sedanOpenHoodDoor
        }
        state.hood && state.engine -> {
            sedanOpenHoodEngineStarted
        }
        state.door && state.engine -> {
            sedanOpenDoorEngineStarted
        }
        state.trunk && state.engine -> {
            sedanOpenTrunkEngineStarted
        }
        state.trunk -> {
            sedanOpenTrunk
        }
        state.hood -> {
            sedanOpenHood
        }
        state.door -> {
            sedanOpenDoor
        }
        state.engine -> {
            sedanMainEngineStarted
        }
        else -> {
            // Same fallback as the theme chain: no opening or engine flag set, alarm ignored.
            sedanMain
        }
    }
}
