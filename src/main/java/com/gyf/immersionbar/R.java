package com.gyf.immersionbar;

public final class R {
    public static final class id {
        public static final int action_bar_container = 2131296329;
        public static final int immersion_fits_layout_overlap = 2131296886;
        public static final int immersion_navigation_bar_view = 2131296887;
        public static final int immersion_status_bar_view = 2131296888;
    }
}
