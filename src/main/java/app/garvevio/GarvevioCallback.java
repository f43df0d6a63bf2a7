package app.garvevio;

/**
 * One method per checkout outcome, matching the GarvevioResult.CheckoutAction values.
 */
public interface GarvevioCallback {
    void handleSuccess(GarvevioResult result);
    void handleRedirect(GarvevioResult result);
    void handleAbort(GarvevioResult result);
    void handleError(GarvevioResult result);
}
