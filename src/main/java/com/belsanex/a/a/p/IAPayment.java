/*
 * Pays for a product and reports the result to a listener, and reads or sets whether a product is
 * paid.
 */
package com.belsanex.a.a.p;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

public interface IAPayment
{
  void pay(Context context, String productId, IPaymentResultListener listener, Handler handler, Map params);

  boolean isPaid(Context context, String productId);

  void setPaid(Context context, String productId, boolean paid);
}
