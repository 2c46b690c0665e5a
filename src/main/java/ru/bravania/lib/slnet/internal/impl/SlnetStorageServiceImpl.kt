/*
 * Exposes the internal storage service as SlnetRestricted by forwarding every call to the
 * delegate.
 */
package ru.bravania.lib.slnet.internal.impl

import ru.bravania.lib.slnet.api.SlnetRestricted
import ru.bravania.lib.slnet.internal.SlnetStorageService

class SlnetStorageServiceImpl(
    private val delegate: SlnetStorageService
) : SlnetRestricted, SlnetStorageService by delegate
