package com.belsanex.android.ahelper;

import com.belsanex.a.a.p.IPaymentResultListener;

/** Tells the listener, on its own thread, that a payment failed because APayment is not initialised. */
final class b implements Runnable
{
  static final int NOT_INIT = -1;
  private final IPaymentResultListener listener;

  b(IPaymentResultListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    listener.onPaymentResult(NOT_INIT, "APayment is no run onInit");
  }
}
