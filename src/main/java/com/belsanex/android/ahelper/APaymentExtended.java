/*
 * Passes a byte array to the call method of an object obtained with IID_PAYMENT_EXTENDED, found by
 * reflection, and returns the byte array it replies with. Any failure prints a stack trace and
 * yields null, so callers must check for null.
 */
package com.belsanex.android.ahelper;

import android.content.Context;

import com.belsanex.a.a.l.h;

import java.lang.reflect.Method;

public class APaymentExtended
{
  public static final long IID_PAYMENT_EXTENDED = 81985529214100809L;

  public static Object getObject(Context context)
  {
    return h.a(context).a().createObject(IID_PAYMENT_EXTENDED);
  }

  public static byte[] call(Context context, byte[] param) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("call", new Class[] { byte[].class });
      return (byte[])method.invoke(target, new Object[] { param });
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }
}
