package ru.bravania.lib.slid;

import okhttp3.OkHttpClient;
import ru.bravania.lib.slid.api.SlidAppService;
import ru.bravania.lib.slid.api.SlidCaptchaService;
import ru.bravania.lib.slid.api.SlidChatwootService;
import ru.bravania.lib.slid.api.SlidContactService;
import ru.bravania.lib.slid.api.SlidFeedbackService;
import ru.bravania.lib.slid.api.SlidLoginService;
import ru.bravania.lib.slid.api.SlidRegisterService;
import ru.bravania.lib.slid.api.SlidRestoreService;
import ru.bravania.lib.slid.api.SlidTfaService;
import ru.bravania.lib.slid.api.SlidUserService;
import ru.bravania.lib.slid.api.SlidUserSessionService;
import ru.bravania.lib.slid.auth.SlidAuthenticationEmitter;

/**
 * All SLID services. Kotlin callers use both the property and the getter form, hence a Java
 * interface.
 */
public interface SlidClient {

    /**
     * The configured OkHttpClient itself, for requests that none of the services covers.
     */
    OkHttpClient getRawClient();

    SlidLoginService getLogin();

    SlidTfaService getTfa();

    SlidRegisterService getReg();

    SlidRestoreService getRestore();

    SlidUserService getUser();

    SlidCaptchaService getCaptcha();

    SlidAppService getApp();

    SlidContactService getContact();

    SlidUserSessionService getUserSession();

    SlidFeedbackService getFeedback();

    SlidChatwootService getChatwoot();

    SlidAuthenticationEmitter getAuthentication();
}
