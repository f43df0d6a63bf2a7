/*
 * Wraps one checkout outcome: the constructor maps an action string to a CheckoutAction by
 * searching the enum's callback names in order, and stores data and message unchanged.
 */
package app.garvevio;

public final class GarvevioResult {
    public final String message;
    public final String data;
    public final CheckoutAction action;

    public GarvevioResult(String action, String data, String message) {
        // Resolve the action from its callback name; unknown names give null
        CheckoutAction found = null;
        for (CheckoutAction candidate : CheckoutAction.values()) {
            // Calling equals on the constant's name means a null action matches nothing instead of
            // throwing; for example "onGarvevioCheckoutAbort" resolves to ABORT.
            if (candidate.callbackName.equals(action)) {
                found = candidate;
                break;
            }
        }
        this.action = found;
        this.data = data;
        this.message = message;
    }

    public enum CheckoutAction {
        SUCCESS("onGarvevioCheckoutSuccess"),
        REDIRECT("onGarvevioCheckoutRedirect"),
        ABORT("onGarvevioCheckoutAbort"),
        ERROR("onGarvevioCheckoutError");

        /**
         * The string matched against the action passed to GarvevioResult.
         */
        public final String callbackName;

        CheckoutAction(String callbackName) {
            this.callbackName = callbackName;
        }
    }
}
