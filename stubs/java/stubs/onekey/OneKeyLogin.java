// Stand-in for a carrier one-key login SDK: hands out the access token "onekey:<phone>" for the phone number a test sets, and fails when none is set.
package stubs.onekey;

public final class OneKeyLogin {
    public interface Callback { void onResult(boolean success, String accessToken); }

    private static String phoneNumber;

    public static void setPhoneNumber(String number) { phoneNumber = number; }

    public static void getAccessToken(Callback callback) {
        String p = phoneNumber;
        callback.onResult(p != null && !p.isEmpty(), p == null || p.isEmpty() ? null : "onekey:" + p);
    }
}
