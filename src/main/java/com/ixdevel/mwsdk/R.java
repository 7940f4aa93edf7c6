package com.ixdevel.mwsdk;

public final class R {

    public static final class style {
        public static final int ch_mw_no_bg_style = 0x7F070008;
    }

    public static final class drawable {
        public static final int ch_mw_load = 0x7F020000;
    }


    public static final class anim {
        public static final int ch_mw_anim_rotate_cycle = 0x7F040000;
    }

    public static final class xml {
        public static final int chmw_fileprovider_paths = 0x7f050000;
        public static final int network_security_config = 0x7f050001;
    }
}
