/*
 * Adds += and -= operators to a Groupie GroupAdapter, each passing one group or a collection to
 * the adapter's add, addAll, remove or removeAll.
 */
package ru.bravania.app.feature.alarmsettings

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

operator fun GroupAdapter<ViewHolder>.plusAssign(element: Group) = add(element)
operator fun GroupAdapter<ViewHolder>.plusAssign(groups: Collection<Group>) = addAll(groups)
operator fun GroupAdapter<ViewHolder>.minusAssign(element: Group) = remove(element)
operator fun GroupAdapter<ViewHolder>.minusAssign(groups: Collection<Group>) = removeAll(groups)
