// Stand-in for Umeng share (com.umeng.umsdk:share-core): the sign-in/share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"), WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"), QQ("QQ", "com.tencent.mobileqq"), SINA("新浪微博", "com.sina.weibo"),
    FACEBOOK("Facebook", "com.facebook.katana"), TWITTER("Twitter", "com.twitter.android"), GOOGLEPLUS("Google", "com.google.android.gms");

    public final String showWord, packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }

    public SnsPlatform toSnsPlatform() {
        // Only mShowWord is set in this stub; Umeng's SnsPlatform also carries the keyword, icons
        // and platform.
        SnsPlatform p = new SnsPlatform();
        p.mShowWord = showWord;
        return p;
    }

    public static class SnsPlatform {
        public String mShowWord;
    }
}
