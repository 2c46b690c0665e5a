/*
 * Callback that receives the row model a user tapped in the update-reason list.
 */
package ru.bravania.app.feature.appsettings.widget

interface UpdateReasonListener {
  
  fun onItemClick(item: ItemUpdateReason)
}
