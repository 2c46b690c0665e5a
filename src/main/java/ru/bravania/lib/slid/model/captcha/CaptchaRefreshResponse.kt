package ru.bravania.lib.slid.model.captcha

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.SlidResponse

/** Response object for refresh captcha image operation */
class CaptchaRefreshResponse(@SerializedName("desc") val captcha: Captcha?) : SlidResponse
