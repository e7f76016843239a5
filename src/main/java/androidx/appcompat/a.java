package androidx.appcompat;

/**
 * The app's settings. SplashActivity fills them from the server's "Ads" entry; the defaults let
 * the app start when the server can't be reached (Google's public test ad-unit ids).
 */
public class a implements com.applovin.mediation.MaxAdRevenueListener {
    /** Address of the server data (the "Ads", "Maps", "More", "Addons" and "Skin" arrays). */
    public static String dataUrl = "https://modboats.example/skin_craft.json";

    /** Main and backup ad network. */
    public static String N = "ADMOB";
    /**
     * O is the backup network. It starts equal to N, so both slots use the same network until the
     * server data replaces one.
     */
    public static String O = "ADMOB";
    /** Main interstitial, banner and rewarded ids. */
    public static String P = "ca-app-pub-3940256099942544/1033173712";
    /**
     * The backup defaults repeat the main ones: S equals P, a0 equals Q and b0 equals R. A failed
     * fetch leaves main and backup identical.
     */
    public static String Q = "ca-app-pub-3940256099942544/6300978111";
    public static String R = "ca-app-pub-3940256099942544/5224354917";
    /** Backup interstitial, banner and rewarded ids. */
    public static String S = "ca-app-pub-3940256099942544/1033173712";
    public static String a0 = "ca-app-pub-3940256099942544/6300978111";
    public static String b0 = "ca-app-pub-3940256099942544/5224354917";
    /** Native ad id. */
    public static String c0 = "ca-app-pub-3940256099942544/2247696110";
    /** SDK keys of the main and backup network. */
    public static String d0 = "";
    public static String e0 = "";
    /** Ad keywords. */
    public static String f0 = "";
    /**
     * f0 through j0 start empty and hold the empty string until something assigns them.
     */
    public static String g0 = "";
    public static String h0 = "";
    public static String i0_2 = "";
    public static String j0 = "";
    /** Survey API key: a placeholder until the server sends the real one. */
    public static String surveyApiKey = "survey-api-key";
    /** Coin balance. */
    public static int coins = 0;
    /** App status ("1" redirects) and the redirect link. */
    public static String statusApp = "0";
    public static String linkRedirect = "";
    /** Interstitial interval. */
    public static int o0 = 3;
}
