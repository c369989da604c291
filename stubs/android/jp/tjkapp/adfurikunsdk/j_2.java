// A stand-in for a class of the Adfurikun SDK under its scrambled name j_2 (the SDK is not
// served): its nested c is the native-ad item the older main screen receives on EventBus (c, the
// title) and the drawer's ad listener; the stand-ins never create one.
package jp.tjkapp.adfurikunsdk;

public class j_2 {
    public static class c {
        public String c;
    }
}
