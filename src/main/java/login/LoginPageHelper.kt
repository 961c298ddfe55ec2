/*
 * Builds and shows a one-click phone login page through the Umeng verify SDK. startAuthPage stores
 * the caller's callback and starts a login, bind or forced-bind request through AhzyLib, which
 * hands back a UMVerifyHelper. It then fills two lazily created builders, one for the page UI and
 * one for a custom registered view, and finally passes the UI config to that helper. Results from
 * AhzyLib, the other-login button and the fallback click code all reach the caller through the one
 * stored loginCallback, together with the current verifyHelper. The configure steps rely on
 * requestLogin having set mActivity first, and they act on verifyHelper only once AhzyLib has
 * supplied it.
 */
package login

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.User
import com.welsalia.phonelogin.R
import com.welsalia.phonelogin.databinding.LayoutUmengPhoneAutoLoginBinding
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthUIConfig
import log.LogManager
import util.DensityUtils
import util.DrawableUtils
import config.AgreementUrls

class LoginPageHelper {

    companion object {
        /**
         * Sent to the callback with success false and no user when the layout's other-login button
         * is tapped.
         */
        const val CODE_OTHER_LOGIN = 200000
        /**
         * Sent to the callback when the SDK's click listener reports code 700000.
         */
        const val CODE_FALLBACK = 200001
    }

    /**
     * Set by requestLogin; every configure step reads it, so calling one before requestLogin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: FragmentActivity
    /**
     * Stays null until AhzyLib's last lambda delivers it; every use is null-safe, so steps that
     * run earlier silently do nothing.
     */
    private var verifyHelper: UMVerifyHelper? = null
    /**
     * The only sink for results; each startAuthPage call replaces it.
     */
    private var loginCallback: ((success: Boolean, user: User?, code: Int?, msg: String?, verifyHelper: UMVerifyHelper?) -> Unit)? = null

    /**
     * The builders live as long as this instance, so a second startAuthPage adds its settings on
     * top of those already set.
     */
    private val uiConfigBuilder by lazy { UMAuthUIConfig.Builder() }
    private val registerConfigBuilder by lazy { UMAuthRegisterViewConfig.Builder() }

    /**
     * isForceBind wins over isBind, and migrate reaches only the two bind paths. Each branch
     * adapts AhzyLib's four-argument result to loginCallback, reading verifyHelper when the result
     * arrives, so results are forwarded only if a callback was stored.
     */
    fun requestLogin(
        activity: FragmentActivity, isBind: Boolean = false, isForceBind: Boolean = false, migrate: (suspend (Long, Long) -> Boolean)? = null
    ) {
        this.mActivity = activity

        if (isForceBind) {
            AhzyLib.phoneForceBind(
                activity, migrate, { success: Boolean, user: User?, code: Int?, msg: String? ->
                    loginCallback?.invoke(success, user, code, msg, verifyHelper)
                }, {
                    // Keeps the helper so the configure steps and later callbacks can use it.
                    verifyHelper = it
                }
            )
        } else if (isBind) {
            AhzyLib.phoneBind(activity, migrate, { success: Boolean, user: User?, code: Int?, msg: String? ->
                loginCallback?.invoke(success, user, code, msg, verifyHelper)
            }, {
                verifyHelper = it
            })
        } else {
            AhzyLib.phoneLogin(activity, { success: Boolean, user: User?, code: Int?, msg: String? ->
                loginCallback?.invoke(success, user, code, msg, verifyHelper)
            }, {
                verifyHelper = it
            })
        }
    }

    fun startAuthPage(
        activity: FragmentActivity,
        logoDrawable: Drawable,
        appName: String,
        isBind: Boolean = false,
        isForceBind: Boolean = false,
        migrate: (suspend (Long, Long) -> Boolean)? = null,
        callBack: (success: Boolean, user: User?, code: Int?, msg: String?, verifyHelper: UMVerifyHelper?) -> Unit
    ) {

        // Stored before requestLogin so that any result AhzyLib delivers finds the callback in
        // place.
        this.loginCallback = callBack
        requestLogin(activity, isBind, isForceBind, migrate)
        configureLogo(logoDrawable)
        // The layout name string is the key under which the custom view is registered with the
        // helper.
        inflateLoginLayout(R.layout.layout_umeng_phone_auto_login, "layout_umeng_phone_auto_login", appName)
        configureNavReturn(false, activity.getDrawable(R.drawable.ic_close))
        configureNavColors()
        configureWebNav()
        configurePrivacyAlert()
        configureLayoutOffsets()
        // Must run last, because it builds uiConfigBuilder only after every configure step has
        // filled it.
        applyAuthConfig()
    }

    private fun configureLogo(logoDrawable: Drawable?) {
        uiConfigBuilder.apply {
            setLogoImgDrawable(logoDrawable)
            setLogoWidth(72)
            setLogoHeight(72)
        }
    }

    private fun inflateLoginLayout(layoutId: Int, layoutName: String, appName: String) {
        // Inflated with no parent; the binding supplies the app name text and the other-login
        // click handler.
        val binding: LayoutUmengPhoneAutoLoginBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), layoutId, null, false)
        binding.appName = appName
        binding.onClickGotoOtherLogin = View.OnClickListener {
            // The SDK page is closed before the caller hears CODE_OTHER_LOGIN.
            verifyHelper?.quitLoginPage()
            loginCallback?.invoke(false, null, CODE_OTHER_LOGIN, null, verifyHelper)
        }
        registerConfigBuilder.apply {
            setView(binding.root)
            setRootViewId(0)
        }
        // If requestLogin has not yet produced a helper, this warning is logged and the two helper
        // calls below are skipped.
        if (verifyHelper == null) {
            LogManager.warn("LoginPageHelper, layout:请先执行：phoneLogin")
        }
        verifyHelper?.addAuthRegistViewConfig(layoutName, registerConfigBuilder.build())
        verifyHelper?.setUIClickListener { code, _, _ ->
            LogManager.debug("LoginPageHelper, code: $code")
            // This click code is reported to the caller as CODE_FALLBACK, with no user and success
            // set to false.
            if (code.toInt() == 700000) {
                loginCallback?.invoke(false, null, CODE_FALLBACK, null, verifyHelper)
            }
        }
    }

    private fun configureNavReturn(hidden: Boolean, backImageDrawable: Drawable?) {
        uiConfigBuilder.apply {
            setNavReturnImgDrawable(backImageDrawable)
            setNavReturnHidden(hidden)  //隐藏导航栏的返回按钮
        }
    }

    private fun configureNavColors() {
        uiConfigBuilder.apply {
            setBottomNavColor(mActivity.getColor(R.color.qmui_config_color_gray_1))
            setStatusBarColor(mActivity.getColor(R.color.white))
            setNavColor(mActivity.getColor(R.color.white))
            setLightColor(true) // 使状态栏部分字体颜色改为黑色
        }
    }

    private fun configureWebNav() {
        uiConfigBuilder.apply {
            setWebNavColor(Color.WHITE)
            setWebNavTextColor(Color.BLACK)
            setWebNavReturnImgDrawable(mActivity.getDrawable(R.drawable.phone_login_back_black))
        }
    }

    private fun configureLayoutOffsets() {
        uiConfigBuilder.apply {

            // The Y offsets below stack the page from top to bottom: logo 55, number field 230,
            // slogan 275, login button 340, account switch 420, privacy text 480.
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)

            setLogoOffsetY(55)

            setSloganOffsetY(275)
            setSloganTextSize(14)

            setNumFieldOffsetY(230)

            setSwitchAccHidden(true)
            setLogBtnOffsetY(340)
            setSwitchOffsetY(420)
            setPrivacyOffsetY(480)
            setLogBtnToastHidden(true)
        }
    }

    private fun configurePrivacyAlert() {
        uiConfigBuilder.apply {
            // Uses the theme's colorPrimary for the privacy links and button, falling back to
            // Color.GREEN if reading the attribute throws.
            val themeColor = try {
                val color = intArrayOf(android.R.attr.colorPrimary)
                val a = mActivity.obtainStyledAttributes(color)
                val colorPrimary = a.getColor(0, Color.GREEN)
                a.recycle()
                colorPrimary
            } catch (e: Throwable) {
                Color.GREEN
            }

            setProtocolLayoutGravity(Gravity.CENTER_HORIZONTAL)
            setProtocolGravity(Gravity.START)
            setVendorPrivacyPrefix("《")
            setVendorPrivacySuffix("》")
            setAppPrivacyOne("《用户协议》", AgreementUrls.USER_AGREEMENT_URL)
            setAppPrivacyTwo("《隐私政策》", AgreementUrls.PRIVACY_POLICY_URL)
            setAppPrivacyColor(Color.parseColor("#333333"), themeColor)

            setPrivacyAlertIsNeedShow(true)
            setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 0, 0))
            setPrivacyAlertAlignment(Gravity.BOTTOM)
            // The alert spans the full screen width in dp. For example, a screen 360 dp wide gives
            // a 300 dp button, which leaves 30 on each side to match the content margin set below.
            val accProWidth = DensityUtils.px2dp(mActivity, DensityUtils.getScreenWidth(mActivity))
            setPrivacyAlertWidth(accProWidth)
            setPrivacyAlertHeight(180)
            setPrivacyAlertTitleOffsetY(10)
            setPrivacyAlertContentTextSize(12)
            setPrivacyAlertContentVerticalMargin(10)
            // The sizes are converted to px here so that the drawn background matches the 52 dp
            // height and accProWidth - 60 width given to the button.
            setPrivacyAlertBtnBackgroundImgDrawable(
                DrawableUtils.createBackground(
                    mActivity.resources,
                    DensityUtils.dp2px(mActivity, accProWidth - 60),
                    DensityUtils.dp2px(mActivity, 52),
                    DensityUtils.dp2px(mActivity, 26),
                    themeColor
                )
            )
            setPrivacyAlertBtnTextColor(Color.WHITE)
            setPrivacyAlertBtnTextSize(16)
            setPrivacyAlertBtnWidth(accProWidth - 60)
            setPrivacyAlertBtnHeight(52)
            setPrivacyAlertContentHorizontalMargin(30)
        }
    }

    private fun applyAuthConfig() {
        verifyHelper?.apply {
            closeAuthPageReturnBack(true)
            keepAuthPageLandscapeFullScreen(true)  //横屏生效
            setAuthUIConfig(uiConfigBuilder.create())
        }
    }
}
