package com.umeng.socialize.core;

public final class R {
    private R() {}

    public static final class drawable {
        public static int umeng_socialize_back_icon = 0x7f0804ee;
        public static int umeng_socialize_btn_bg = 0x7f0804ef;
        public static int umeng_socialize_copy = 0x7f0804f0;
        public static int umeng_socialize_copyurl = 0x7f0804f1;
        public static int umeng_socialize_delete = 0x7f0804f2;
        public static int umeng_socialize_edit_bg = 0x7f0804f3;
        public static int umeng_socialize_menu_default = 0x7f0804f5;
        public static int umeng_socialize_more = 0x7f0804f6;
        public static int umeng_socialize_share_music = 0x7f0804f9;
        public static int umeng_socialize_share_video = 0x7f0804fa;
        public static int umeng_socialize_share_web = 0x7f0804fb;

        private drawable() {}
    }

    public static final class id {
        public static int progress_bar_parent = 0x7f0a0387;
        public static int root = 0x7f0a040b;
        public static int socialize_image_view = 0x7f0a0448;
        public static int socialize_text_view = 0x7f0a0449;
        public static int umeng_back = 0x7f0a05e0;
        public static int umeng_del = 0x7f0a05e1;
        public static int umeng_image_edge = 0x7f0a05e2;
        public static int umeng_share_btn = 0x7f0a05e3;
        public static int umeng_share_icon = 0x7f0a05e4;
        public static int umeng_socialize_follow = 0x7f0a05e5;
        public static int umeng_socialize_follow_check = 0x7f0a05e6;
        public static int umeng_socialize_share_bottom_area = 0x7f0a05e7;
        public static int umeng_socialize_share_edittext = 0x7f0a05e8;
        public static int umeng_socialize_share_titlebar = 0x7f0a05e9;
        public static int umeng_socialize_share_word_num = 0x7f0a05ea;
        public static int umeng_socialize_titlebar = 0x7f0a05eb;
        public static int umeng_title = 0x7f0a05ec;
        public static int umeng_web_title = 0x7f0a05ed;
        public static int webView = 0x7f0a0621;

        private id() {}
    }

    public static final class layout {
        public static int socialize_share_menu_item = 0x7f0d0178;
        public static int umeng_socialize_oauth_dialog = 0x7f0d0191;
        public static int umeng_socialize_share = 0x7f0d0192;

        private layout() {}
    }

    public static final class string {
        public static int umeng_socialize_sharetodouban = 0x7f1201cf;
        public static int umeng_socialize_sharetolinkin = 0x7f1201d0;
        public static int umeng_socialize_sharetorenren = 0x7f1201d1;
        public static int umeng_socialize_sharetosina = 0x7f1201d2;
        public static int umeng_socialize_sharetotencent = 0x7f1201d3;
        public static int umeng_socialize_sharetotwitter = 0x7f1201d4;

        private string() {}
    }

    public static final class style {
        public static int Theme_UMDefault = 0x7f13027f;
        public static int umeng_socialize_popup_dialog = 0x7f130451;

        private style() {}
    }
}
