/*
 * Supplies the rows of an emergency widget's list. onDataSetChanged reloads the command list
 * stored under the widget id, and getViewAt builds one row per command with a call or SMS icon.
 * Each row also gets a fill-in intent carrying the phone, value and type extras that
 * EmergencyAppWidget.onReceive reads back. Until the first reload, getCount returns 0 and
 * getViewAt returns null.
 */
package ru.bravania.app.feature.emergencywidget

import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import ru.bravania.app.feature.emergencywidget.model.CommandItem
import ru.bravania.app.feature.emergencywidget.model.CommandList
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent

class CommandListFactory(
    private val context: Context,
    private val appWidgetId: Int
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Stays null until onDataSetChanged runs; each reload replaces the whole list.
     */
    private var commandList: CommandList? = null

    override fun onCreate() {

    }

    override fun onDataSetChanged() {
        // Builds a fresh component on every reload. Storage is keyed by the widget id as a string,
        // so widget 42 reads key "42".
        commandList = context.buildFeatureComponent()
            .storage
            .loadCommandList(appWidgetId.toString())
        SLog.v("EmergencyAppWidget", "[onDataSetChanged] data = %s", commandList?.list)
    }

    override fun getViewAt(position: Int): RemoteViews? {
        return commandList?.let {
            val view = RemoteViews(context.packageName, R.layout.widget_item)
            // The host asks only for positions below getCount(), which comes from this same list.
            val commandItem = it.list[position]

            when(commandItem.type) {
                CommandItem.Type.CALL -> {
                    view.setTextViewText(R.id.text, commandItem.name)
                    view.setImageViewResource(R.id.icon, R.drawable.ic_call24dp)
                }
                CommandItem.Type.SMS -> {
                    view.setTextViewText(R.id.text, commandItem.name)
                    view.setImageViewResource(R.id.icon, R.drawable.ic_sms24dp)
                }
            }

            // put data
            val extras = Bundle()
            // These keys must match the ones onReceive reads. The type is stored by enum name so
            // that it can be matched back through CommandItem.Type.values().
            with(commandItem) {
                extras.putString("phone", this.phone)
                extras.putString("value", this.value)
                extras.putString("type", this.type.name)
            }
            val fillInIntent = BaseIntent().apply { putExtras(extras) }
            // The system merges these extras into the template PendingIntent that initListClick
            // sets on the list, and that template supplies the action and the widget id.
            view.setOnClickFillInIntent(R.id.widget_item, fillInIntent)

            view
        }
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getCount(): Int {
        return commandList?.list?.size ?: 0
    }

    override fun getViewTypeCount(): Int {
        // All rows use the single widget_item layout.
        return 1
    }

    override fun getItemId(position: Int): Long {
        // Ids are the row positions, so a given id always names the row at that index.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun onDestroy() {
    }
}
