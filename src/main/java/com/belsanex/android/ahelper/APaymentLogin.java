package com.belsanex.android.ahelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.belsanex.a.a.l.h;

import java.lang.reflect.Method;

public class APaymentLogin
{
  public static final long IID_APAYMENT_LOGIN = 81985529214100817L;

  public static void onFirstActivityCreate(Activity paramActivity1, Bundle paramBundle, Activity paramActivity2)
  {
    // Same as APayment.onFirstActivityCreate, with no initialisation check.
    APayment.onFirstActivityCreate(paramActivity1, paramBundle, paramActivity2);
  }

  /**
   * Returns 0 on any failure. The target's login must return a long, or the Long cast fails and 0
   * is returned.
   */
  public static long login(Context paramContext)
  {
    try {
      Object localObject = getObject(paramContext);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("login", new Class[0]);
      return (Long)localMethod.invoke(localObject, new Object[0]);
    } catch (Throwable localThrowable) {
    }
    return 0L;
  }

  public static Object getObject(Context paramContext)
  {
    return h.a(paramContext).a().createObject(IID_APAYMENT_LOGIN);
  }
}
