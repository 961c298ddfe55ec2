package com.norsafen.lib_cos;

public final class R {
    public static final class color {
        public static final int black = 2131099683;
        public static final int purple_200 = 2131100550;
        public static final int purple_500 = 2131100551;
        public static final int purple_700 = 2131100552;
        public static final int teal_200 = 2131100621;
        public static final int teal_700 = 2131100622;
        public static final int white = 2131100754;
    }

    public static final class string {
        public static final int app_name = 2131820935;
    }

    public static final class style {
        public static final int Theme_Aicamera = 2131886731;
    }
}
