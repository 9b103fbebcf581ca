/*
 * Offers a flat API of string, long and boolean arguments. Lifecycle calls are forwarded to
 * APayment, and payment calls go by reflection to an object obtained with IID_APAYMENT_UNITY.
 * Nothing here checks APayment.isInit, so pay and the queries reach that object whatever the init
 * state. Every method swallows all Throwables, so callers see only defaults: false, "0", 0 or
 * nothing.
 */
package com.belsanex.android.ahelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.belsanex.a.a.l.h;

import java.lang.reflect.Method;

public class APaymentUnity
{
  public static final long IID_APAYMENT_UNITY = 81985529214100806L;

  public static void onFirstActivityCreate(Activity activity, Bundle bundle, Activity parent)
  {
    APayment.onFirstActivityCreate(activity, bundle, parent);
  }

  /**
   * Returning normally means only that the task was started, not that initialisation finished;
   * failures while starting it are absorbed too.
   */
  public static void onInit(Context context) {
    try {
      APayment.onInit(context);
    }
    catch (Throwable e)
    {
    }
  }

  public static void onExit(Context context)
  {
    try {
      APayment.onExit(context);
    }
    catch (Throwable e)
    {
    }
  }

  public static void pay(Context context, String productId, String orderId, String subject, String price, String extra)
  {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("pay", new Class[] { Context.class, String.class, String.class, String.class, String.class, String.class });
      // Any value returned by the target's pay is dropped, so this method gives no sign of success
      // or failure.
      method.invoke(target, new Object[] { context, productId, orderId, subject, price, extra });
    }
    catch (Throwable e)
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
      // The lookup names Boolean.class, so it matches only a setPaid declared with a boxed Boolean
      // parameter, not a primitive boolean.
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
    // Any failure, including a null target or a missing method, yields the string "0".
    return new String("0");
  }

  public static long getUserId(Context context)
  {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("getUserId", new Class[0]);
      // A null result fails to unbox to long, throws, and comes back as 0 through the catch.
      return (Long)method.invoke(target, new Object[0]);
    }
    catch (Throwable e)
    {
    }
    return 0L;
  }

  public static Object getObject(Context context)
  {
    return h.a(context).a().createObject(IID_APAYMENT_UNITY);
  }
}
