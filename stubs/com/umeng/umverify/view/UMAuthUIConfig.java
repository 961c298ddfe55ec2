// Stand-in for Umeng one-key verify's UMAuthUIConfig: the auth page's look, kept as named values.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UMAuthUIConfig {
    private final Map<String, Object> values;

    private UMAuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** A value by its setter's name without "set", e.g. get("LogoWidth"). */
    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setLogoImgDrawable(Drawable drawable) { return put("LogoImgDrawable", drawable); }
        public Builder setLogoWidth(int dp) { return put("LogoWidth", dp); }
        public Builder setLogoHeight(int dp) { return put("LogoHeight", dp); }
        public Builder setLogoOffsetY(int dp) { return put("LogoOffsetY", dp); }
        public Builder setNavReturnImgDrawable(Drawable drawable) { return put("NavReturnImgDrawable", drawable); }
        public Builder setNavReturnHidden(boolean hidden) { return put("NavReturnHidden", hidden); }
        public Builder setBottomNavColor(int color) { return put("BottomNavColor", color); }
        public Builder setStatusBarColor(int color) { return put("StatusBarColor", color); }
        public Builder setNavColor(int color) { return put("NavColor", color); }
        public Builder setLightColor(boolean light) { return put("LightColor", light); }
        public Builder setWebNavColor(int color) { return put("WebNavColor", color); }
        public Builder setWebNavTextColor(int color) { return put("WebNavTextColor", color); }
        public Builder setWebNavReturnImgDrawable(Drawable drawable) { return put("WebNavReturnImgDrawable", drawable); }
        public Builder setScreenOrientation(int orientation) { return put("ScreenOrientation", orientation); }
        public Builder setSloganOffsetY(int dp) { return put("SloganOffsetY", dp); }
        public Builder setSloganTextSize(int sp) { return put("SloganTextSize", sp); }
        public Builder setNumFieldOffsetY(int dp) { return put("NumFieldOffsetY", dp); }
        public Builder setSwitchAccHidden(boolean hidden) { return put("SwitchAccHidden", hidden); }
        public Builder setLogBtnOffsetY(int dp) { return put("LogBtnOffsetY", dp); }
        public Builder setSwitchOffsetY(int dp) { return put("SwitchOffsetY", dp); }
        public Builder setPrivacyOffsetY(int dp) { return put("PrivacyOffsetY", dp); }
        public Builder setLogBtnToastHidden(boolean hidden) { return put("LogBtnToastHidden", hidden); }
        public Builder setProtocolLayoutGravity(int gravity) { return put("ProtocolLayoutGravity", gravity); }
        public Builder setProtocolGravity(int gravity) { return put("ProtocolGravity", gravity); }
        public Builder setVendorPrivacyPrefix(String prefix) { return put("VendorPrivacyPrefix", prefix); }
        public Builder setVendorPrivacySuffix(String suffix) { return put("VendorPrivacySuffix", suffix); }
        public Builder setAppPrivacyOne(String name, String url) { return put("AppPrivacyOne", new String[] {name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("AppPrivacyTwo", new String[] {name, url}); }
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return put("AppPrivacyColor", new int[] {baseColor, protocolColor}); }
        public Builder setPrivacyAlertIsNeedShow(boolean show) { return put("PrivacyAlertIsNeedShow", show); }
        public Builder setPrivacyAlertCornerRadiusArray(int[] radii) { return put("PrivacyAlertCornerRadiusArray", radii); }
        public Builder setPrivacyAlertAlignment(int gravity) { return put("PrivacyAlertAlignment", gravity); }
        public Builder setPrivacyAlertWidth(int dp) { return put("PrivacyAlertWidth", dp); }
        public Builder setPrivacyAlertHeight(int dp) { return put("PrivacyAlertHeight", dp); }
        public Builder setPrivacyAlertTitleOffsetY(int dp) { return put("PrivacyAlertTitleOffsetY", dp); }
        public Builder setPrivacyAlertContentTextSize(int sp) { return put("PrivacyAlertContentTextSize", sp); }
        public Builder setPrivacyAlertContentVerticalMargin(int dp) { return put("PrivacyAlertContentVerticalMargin", dp); }
        public Builder setPrivacyAlertContentHorizontalMargin(int dp) { return put("PrivacyAlertContentHorizontalMargin", dp); }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable drawable) { return put("PrivacyAlertBtnBackgroundImgDrawable", drawable); }
        public Builder setPrivacyAlertBtnTextColor(int color) { return put("PrivacyAlertBtnTextColor", color); }
        public Builder setPrivacyAlertBtnTextSize(int sp) { return put("PrivacyAlertBtnTextSize", sp); }
        public Builder setPrivacyAlertBtnWidth(int dp) { return put("PrivacyAlertBtnWidth", dp); }
        public Builder setPrivacyAlertBtnHeight(int dp) { return put("PrivacyAlertBtnHeight", dp); }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(values);
        }
    }
}
