/*
 * Routes each incoming service through a wrapper. get checks the runtime type of the given
 * service. For eight known interfaces, it returns a selector built from the shared demoProvider,
 * that service and the matching injected demo implementation. Any other service goes to the
 * interface's default get. The demo implementations are injected once and shared by every selector
 * this provider returns.
 */
package ru.bravania.lib.slid.demo.provider

import javax.inject.Inject
import ru.bravania.lib.slid.api.SlidFeedbackService
import ru.bravania.lib.slid.api.SlidLoginService
import ru.bravania.lib.slid.api.SlidRestoreService
import ru.bravania.lib.slid.api.SlidService
import ru.bravania.lib.slid.api.SlidUserSessionService
import ru.bravania.lib.slid.demo.DemoProvider
import ru.bravania.lib.slid.demo.selector.SlidAppServiceSelector
import ru.bravania.lib.slid.demo.selector.SlidContactServiceSelector
import ru.bravania.lib.slid.demo.selector.SlidFeedbackServiceSelector
import ru.bravania.lib.slid.demo.selector.SlidLoginServiceSelector
import ru.bravania.lib.slid.demo.selector.SlidRestoreServiceSelector
import ru.bravania.lib.slid.demo.selector.SlidTfaServiceSelector
import ru.bravania.lib.slid.demo.selector.SlidUserServiceSelector
import ru.bravania.lib.slid.demo.selector.SlidUserSessionServiceSelector
import ru.bravania.lib.slid.demo.service.SlidAppServiceDemo
import ru.bravania.lib.slid.demo.service.SlidContactServiceDemo
import ru.bravania.lib.slid.demo.service.SlidFeedbackServiceDemo
import ru.bravania.lib.slid.demo.service.SlidLoginServiceDemo
import ru.bravania.lib.slid.demo.service.SlidRestoreServiceDemo
import ru.bravania.lib.slid.demo.service.SlidTfaServiceDemo
import ru.bravania.lib.slid.demo.service.SlidUserServiceDemo
import ru.bravania.lib.slid.demo.service.SlidUserSessionServiceDemo
import ru.bravania.lib.slid.internal.SlidAppService
import ru.bravania.lib.slid.internal.SlidContactService
import ru.bravania.lib.slid.internal.SlidServiceProvider
import ru.bravania.lib.slid.internal.SlidTfaService
import ru.bravania.lib.slid.internal.SlidUserService

/**
 * Holds one demo implementation per wrapped service type. Each call to get builds a new selector
 * around them instead of caching one.
 */
class SlidServiceProviderImpl @Inject constructor(
    private val demoProvider: DemoProvider,
    private val demoAppService: SlidAppServiceDemo,
    private val demoLoginService: SlidLoginServiceDemo,
    private val demoTfaService: SlidTfaServiceDemo,
    private val demoContactService: SlidContactServiceDemo,
    private val demoFeedbackService: SlidFeedbackServiceDemo,
    private val demoRestoreService: SlidRestoreServiceDemo,
    private val demoUserService: SlidUserServiceDemo,
    private val demoUserSessionService: SlidUserSessionServiceDemo
) : SlidServiceProvider {

    /**
     * The result is cast back to T, so each selector must implement the interface its branch
     * matched. The compiler cannot check this, and a mismatch would only fail where the caller
     * uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : SlidService> get(service: T): T {
        // Branches are tested top to bottom and the first match wins. A service implementing both
        // SlidLoginService and SlidTfaService, for example, is wrapped only by the login selector.
        return when (service) {
            is SlidAppService -> SlidAppServiceSelector(demoProvider, service, demoAppService)
            is SlidLoginService -> SlidLoginServiceSelector(demoProvider, service, demoLoginService)
            is SlidTfaService -> SlidTfaServiceSelector(demoProvider, service, demoTfaService)
            is SlidContactService -> SlidContactServiceSelector(demoProvider, service, demoContactService)
            is SlidFeedbackService -> SlidFeedbackServiceSelector(demoProvider, service, demoFeedbackService)
            is SlidRestoreService -> SlidRestoreServiceSelector(demoProvider, service, demoRestoreService)
            is SlidUserService -> SlidUserServiceSelector(demoProvider, service, demoUserService)
            is SlidUserSessionService -> SlidUserSessionServiceSelector(demoProvider, service, demoUserSessionService)
            else -> super.get(service)
        } as T
    }
}
