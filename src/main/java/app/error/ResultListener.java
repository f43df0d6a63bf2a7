/*
 * Callback that receives a service result once a call finishes.
 */
package app.error;

import results.ServiceResult;

public interface ResultListener {

    void onResult(ServiceResult result);
}
