package com.umeng.message.push;

public final class R {
    private R() {}

    public static final class color {
        public static int upush_notification_content_color = 0x7f0602fc;
        public static int upush_notification_title_color = 0x7f0602fd;

        private color() {}
    }

    public static final class id {
        public static int upush_notification_app_name = 0x7f0a05f2;
        public static int upush_notification_banner = 0x7f0a05f3;
        public static int upush_notification_content = 0x7f0a05f4;
        public static int upush_notification_content_layout = 0x7f0a05f5;
        public static int upush_notification_date = 0x7f0a05f6;
        public static int upush_notification_large_iv = 0x7f0a05f7;
        public static int upush_notification_shade_iv = 0x7f0a05f8;
        public static int upush_notification_small_icon = 0x7f0a05f9;
        public static int upush_notification_title = 0x7f0a05fa;
        public static int upush_notification_top_layout = 0x7f0a05fb;

        private id() {}
    }

    public static final class layout {
        public static int upush_notification_banner_layout = 0x7f0d0193;
        public static int upush_notification_shade_layout = 0x7f0d0194;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 0x7f12002f;

        private string() {}
    }
}
