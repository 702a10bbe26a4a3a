/*
 * Contract for running a call named by id with a context, an argument list and a callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface MethodInvoker {
  /**
   * Invokes method
   */
  Object invoke(CallContext ctx, String id, List<Object> args, Callback listener);
}
