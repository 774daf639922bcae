package utils;

/**
 * Build-time switches and addresses of the app.
 */
public final class AppConfig {
    /** Home shows the payment card. */
    public static final boolean paymentEnabled = true;
    public static final String URL_PRIVACY_POLICY = "https://school-vendor.example/privacy";
}
