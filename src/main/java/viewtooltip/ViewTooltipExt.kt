package viewtooltip

import java.util.concurrent.atomic.AtomicInteger

private const val TAG = "ViewTooltipExt"

/**
 * Atomic counter starting at 1, shared across the module, created lazily on first access.
 */
internal val idGenerator: AtomicInteger by lazy { AtomicInteger(1) }
