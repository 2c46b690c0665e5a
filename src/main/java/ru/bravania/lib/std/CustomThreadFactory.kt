package ru.bravania.lib.std

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Нумерация (суффикс) инстансов({Factory}) [CustomThreadFactory] в пределах ВМ (всего PID'а)
 */
private val POOL_NUMBER = AtomicInteger(1)

/**
 * Threads are named "<name>-<pool number>-t-<thread number>", e.g. "pool-1-t-1", then
 * "pool-1-t-2".
 */
class CustomThreadFactory(
    name: String = "pool"
) : ThreadFactory {

    private val group: ThreadGroup
    private val namePrefix: String
    private val threadNumber = AtomicInteger(1)

    init {
        val securityManager: SecurityManager? = System.getSecurityManager()
        group = securityManager?.threadGroup ?: Thread.currentThread().threadGroup
        // POOL_NUMBER is shared by every instance, so two factories with the same name get
        // different prefixes.
        namePrefix = "$name-${POOL_NUMBER.getAndIncrement()}-t-"
    }

    override fun newThread(r: Runnable): Thread {
        // нумерация потоков инкрементится в рамках одного инстанса factory
        val threadName = "$namePrefix${threadNumber.getAndIncrement()}"
        // A stack size of 0 leaves the platform default.
        val t: Thread = Thread(group, r, threadName, 0)
        if (t.isDaemon) {
            // все потоки в пуле - не демоны
            t.isDaemon = false
        }
        if (t.priority != Thread.NORM_PRIORITY) {
            // все потоки в пуле - с одинаковым приоритетом
            t.priority = Thread.NORM_PRIORITY
        }
        return t
    }
}
