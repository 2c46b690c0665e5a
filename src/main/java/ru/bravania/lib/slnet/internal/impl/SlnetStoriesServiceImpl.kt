/*
 * Exposes the internal stories service publicly, forwarding every call unchanged to the delegate.
 */
package ru.bravania.lib.slnet.internal.impl

import ru.bravania.lib.slnet.api.SlnetStoriesService

class SlnetStoriesServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetStoriesService
) : SlnetStoriesService, ru.bravania.lib.slnet.internal.SlnetStoriesService by delegate
