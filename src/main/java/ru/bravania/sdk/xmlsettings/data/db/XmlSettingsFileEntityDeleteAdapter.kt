/*
 * Binds an entity's id to a delete-by-id statement. A null id is bound as NULL, and since id =
 * NULL is never true in SQL, that call deletes nothing.
 */
package ru.bravania.sdk.xmlsettings.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class XmlSettingsFileEntityDeleteAdapter : EntityDeleteOrUpdateAdapter<XmlSettingsFileEntity>()
	{
	protected override fun createQuery(): String
		{
		return "DELETE FROM `tbl_xmlsettings_file` WHERE `id` = ?"
		}

	protected override fun bind(statement: SQLiteStatement , entity: XmlSettingsFileEntity)
		{
		val _tmpId: Long? = entity.id
		if (_tmpId == null)
			{
			statement.bindNull(1)
			}
		else
			{
			statement.bindLong(1 , _tmpId)
			}
		}
	}
