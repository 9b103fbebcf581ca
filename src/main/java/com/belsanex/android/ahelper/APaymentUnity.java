package com.belsanex.android.ahelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.belsanex.a.a.l.h;

import java.lang.reflect.Method;

/**
 * Unlike APayment, these calls never check APayment.isInit. Failures are swallowed and show only
 * as default return values.
 */
public class APaymentUnity
{
  public static final long IID_APAYMENT_UNITY = 81985529214100806L;

  public static void onFirstActivityCreate(Activity paramActivity1, Bundle paramBundle, Activity paramActivity2)
  {
    APayment.onFirstActivityCreate(paramActivity1, paramBundle, paramActivity2);
  }

  /**
   * Anything thrown is swallowed, so a failed start shows only as APayment.isInit staying false.
   */
  public static void onInit(Context paramContext) {
    try {
      APayment.onInit(paramContext);
    }
    catch (Throwable localThrowable)
    {
    }
  }

  public static void onExit(Context paramContext)
  {
    try {
      APayment.onExit(paramContext);
    }
    catch (Throwable localThrowable)
    {
    }
  }

  /**
   * No result comes back, and a failed lookup or call is silent.
   */
  public static void pay(Context context, String productId, String orderId, String subject, String price, String extra)
  {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("pay", new Class[] { Context.class, String.class, String.class, String.class, String.class, String.class });
      localMethod.invoke(localObject, new Object[] { context, productId, orderId, subject, price, extra });
    }
    catch (Throwable localThrowable)
    {
    }
  }

  public static boolean isPaid(Context context, String orderId)
  {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("isPaid", new Class[] { Context.class, String.class });
      boolean bool = ((Boolean)localMethod.invoke(localObject, new Object[] { context, orderId })).booleanValue();
      return bool; } catch (Throwable localThrowable) {
    }
    return false;
  }

  public static void setPaid(Context context, String orderId, boolean status)
  {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      // The lookup uses Boolean.class, not Boolean.TYPE. The target must declare a boxed Boolean
      // parameter, or nothing is set.
      Method localMethod = localClass.getDeclaredMethod("setPaid", new Class[] { Context.class, String.class, Boolean.class });
      localMethod.invoke(localObject, new Object[] { context, orderId, Boolean.valueOf(status) });
    }
    catch (Throwable localThrowable)
    {
    }
  }

  public static String getPayingResult(Context context, String orderId)
  {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("getPayingResult", new Class[] { Context.class, String.class });
      String str = (String)localMethod.invoke(localObject, new Object[] { context, orderId });
      return str; } catch (Throwable localThrowable) {
    }
    // Returns "0" on any failure.
    return new String("0");
  }

  public static long getUserId(Context context)
  {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("getUserId", new Class[0]);
      return (Long)localMethod.invoke(localObject, new Object[0]);
    }
    catch (Throwable localThrowable)
    {
    }
    // Returns 0 on any failure.
    return 0L;
  }

  public static Object getObject(Context paramContext)
  {
    return h.a(paramContext).a().createObject(IID_APAYMENT_UNITY);
  }
}
