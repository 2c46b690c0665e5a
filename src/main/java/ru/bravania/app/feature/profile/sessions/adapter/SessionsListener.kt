/*
 * Callback that a session row uses to report which item was tapped.
 */
package ru.bravania.app.feature.profile.sessions.adapter

import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl

interface SessionsListener {

  fun onItemClick(item: ItemActiveSessionImpl)

}
