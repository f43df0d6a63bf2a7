/*
 * Holds a counter that threads can share, starting at zero; the constructor first checks that a
 * fixed resource name is non-empty.
 */
package app.util;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

public final class ResourceCounter {

  public final AtomicInteger counter = new AtomicInteger(0);

  public ResourceCounter() {
    if (TextUtils.isEmpty("EMARSYS-SDK")) {
      throw new IllegalArgumentException("resourceName cannot be empty or null!");
    }
  }

}
