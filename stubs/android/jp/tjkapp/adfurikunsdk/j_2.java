// A stand-in for the ADFURIKUN SDK's native-ad class, whose name the SDK scrambles (the SDK is not
// served). Nothing makes one here.
package jp.tjkapp.adfurikunsdk;

public class j_2 {
    /** One native ad: a icon URL, b link, c title, d text. */
    public static class c {
        public String a, b, c, d;
    }
}
