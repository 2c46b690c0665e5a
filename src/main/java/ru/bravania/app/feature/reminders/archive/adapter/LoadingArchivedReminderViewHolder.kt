package ru.bravania.app.feature.reminders.archive.adapter

import ru.bravania.app.feature.reminders.databinding.AdapterReminderArchivedLoadingItemBinding

/**
 * The progress row at the end of the archive while the next page loads; it has nothing to bind.
 */
class LoadingArchivedReminderViewHolder(
    binding: AdapterReminderArchivedLoadingItemBinding,
) : ArchivedReminderViewHolder(binding.root)
