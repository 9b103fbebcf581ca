package com.belsanex.a.a.p;

/** The one callback by which a payment's result reaches the caller. */
public interface IPaymentResultListener
{
  void onPaymentResult(int code, String message);
}
