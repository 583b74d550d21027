package com.ixdera.datamanager;

public final class R {
    public static final class id {
        public static final int decode = 0x7f100004;
        public static final int decode_error = 0x7f100005;
        public static final int decode_failed = 0x7f100006;
        public static final int decode_succeeded = 0x7f100007;
        public static final int quit = 0x7f10000c;
        public static final int restart_preview = 0x7f10000d;
        public static final int return_scan_result = 0x7f10000e;
    }

    public static final class drawable {
        public static final int shouquan_qrcode_g_gallery = 0x7f0200ba;
        public static final int shouquan_qrcode_ic_back = 0x7f0200bb;
        public static final int shouquan_qrcode_s_flashgun = 0x7f0200bc;
        public static final int wifi00 = 0x7f0200be;
        public static final int wifi01 = 0x7f0200bf;
        public static final int wifi02 = 0x7f0200c0;
        public static final int wifi03 = 0x7f0200c1;
        public static final int wifi04 = 0x7f0200c2;
        public static final int wifi_sel = 0x7f0200c3;
    }

    public static final class mipmap {
        public static final int scan2code_icon_back_nor = 0x7f030077;
        public static final int scan2code_icon_back_sel = 0x7f030078;
        public static final int scan2code_icon_light_nor = 0x7f030079;
        public static final int scan2code_icon_light_sel = 0x7f03007a;
        public static final int scan2code_icon_xiangce = 0x7f03007b;
        public static final int scan2code_icon_xiangce_sel = 0x7f03007c;
        public static final int scanning_line = 0x7f03007d;
    }

    public static final class raw {
        public static final int beep = 0x7f080000;
    }

    public static final class string {
        public static final int app_name = 0x7f09002c;
    }
}
