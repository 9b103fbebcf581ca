/*
 * Wraps login on an object obtained with IID_APAYMENT_LOGIN, invoked by reflection, and reuses
 * APayment.onFirstActivityCreate for setup. login returns 0 on any failure. That includes a null
 * object, a missing method, or a null result that cannot unbox to long.
 */
package com.belsanex.android.ahelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.belsanex.a.a.l.h;

import java.lang.reflect.Method;

public class APaymentLogin
{
  public static final long IID_APAYMENT_LOGIN = 81985529214100817L;

  public static void onFirstActivityCreate(Activity activity, Bundle bundle, Activity parent)
  {
    APayment.onFirstActivityCreate(activity, bundle, parent);
  }

  public static long login(Context context)
  {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("login", new Class[0]);
      return (Long)method.invoke(target, new Object[0]);
    } catch (Throwable e) {
    }
    return 0L;
  }

  public static Object getObject(Context context)
  {
    return h.a(context).a().createObject(IID_APAYMENT_LOGIN);
  }
}
