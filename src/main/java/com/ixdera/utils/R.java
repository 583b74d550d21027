package com.ixdera.utils;

public final class R {
    public static final class drawable {
        public static final int shouquan_qrcode_g_gallery = 2130837690;
        public static final int shouquan_qrcode_ic_back = 2130837691;
        public static final int shouquan_qrcode_s_flashgun = 2130837692;
        public static final int wifi00 = 2130837694;
        public static final int wifi01 = 2130837695;
        public static final int wifi02 = 2130837696;
        public static final int wifi03 = 2130837697;
        public static final int wifi04 = 2130837698;
        public static final int wifi_sel = 2130837699;
    }

    public static final class id {
        public static final int decode = 2131755012;
        public static final int decode_error = 2131755013;
        public static final int decode_failed = 2131755014;
        public static final int decode_succeeded = 2131755015;
        public static final int quit = 2131755020;
        public static final int restart_preview = 2131755021;
        public static final int return_scan_result = 2131755022;
    }

    public static final class mipmap {
        public static final int scan2code_icon_back_nor = 2130903159;
        public static final int scan2code_icon_back_sel = 2130903160;
        public static final int scan2code_icon_light_nor = 2130903161;
        public static final int scan2code_icon_light_sel = 2130903162;
        public static final int scan2code_icon_xiangce = 2130903163;
        public static final int scan2code_icon_xiangce_sel = 2130903164;
        public static final int scanning_line = 2130903165;
    }

    public static final class raw {
        public static final int beep = 2131230720;
    }

    public static final class string {
        public static final int app_name = 2131296300;
    }
}
