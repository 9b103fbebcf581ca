/*
 * Two pay variants that call a six-argument pay method, found by reflection, on an object obtained
 * with IID_PAYMENT_THIRD. They differ in the third argument and an integer flag: the four-argument
 * form sends an empty string and 2, and the five-argument form sends param and 1. Both report
 * false on any failure.
 */
package com.belsanex.android.ahelper;

import android.content.Context;
import android.os.Handler;

import com.belsanex.a.a.l.h;
import com.belsanex.a.a.p.IPaymentResultListener;

import java.lang.reflect.Method;

public class APaymentThird
{
  public static final long IID_PAYMENT_THIRD = 81985529214100816L;

  public static Object getObject(Context context)
  {
    return h.a(context).a().createObject(IID_PAYMENT_THIRD);
  }

  public static boolean pay(Context context, String productId, IPaymentResultListener listener, Handler handler)
  {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("pay", new Class[] { Context.class, String.class, String.class, Integer.TYPE, IPaymentResultListener.class, Handler.class });
      // A null Boolean from the call throws on unboxing and lands in the catch, giving false like
      // any other failure.
      if ((Boolean)method.invoke(target, new Object[] { context, productId, "", Integer.valueOf(2), listener, handler })) {
        return true;
      }
    } catch (Throwable e) {
    }
    return false;
  }

  public static boolean pay(Context context, String productId, String param, IPaymentResultListener listener, Handler handler)
  {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("pay", new Class[] { Context.class, String.class, String.class, Integer.TYPE, IPaymentResultListener.class, Handler.class });
      return (Boolean)method.invoke(target, new Object[] { context, productId, param, Integer.valueOf(1), listener, handler });
    } catch (Throwable e) {
    }
    return false;
  }
}
