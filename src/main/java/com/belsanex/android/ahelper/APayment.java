/*
 * Static payment entry points that depend on the shared isInit flag. onInit starts InitTask in the
 * background, and InitTask sets the flag. Until the flag is true, onExit, pay, isPaid, setPaid and
 * co log an error and return a neutral value. After that, each call gets an object through
 * createObject with IID_Payment, or with the given iid, and forwards to it. onFirstActivityCreate
 * does not check the flag.
 */
package com.belsanex.android.ahelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.belsanex.a.a.l.h;
import com.belsanex.a.a.p.IAPayment;
import com.belsanex.a.a.p.IPaymentResultListener;

import java.util.Map;

public class APayment
{
  public static final String FORCE = "force";
  /**
   * InitTask sets this when its background work ends, true only if the object from a() was
   * present; calls made before that take the not-initialised path.
   */
  public static boolean isInit = false;
  public static final long IID_Payment = 81985529214100803L;
  public static final String TAG = "APayment";

  public static void onFirstActivityCreate(Activity activity, Bundle bundle, Activity parent)
  {
    h.a(activity).b(activity);
    h.a(activity).a().onFirstActivityCreate(activity, bundle, parent);
  }

  public static void onInit(Context context)
  {
    // Returns at once, so calls made right after this still see isInit as false until the task
    // finishes.
    new InitTask().execute(new Context[] { context });
  }

  public static void onExit(Context context)
  {
    if (!isInit) {
      Log.e(TAG, "APayment is no run onInit");
      return;
    }

    h.a(context).a().onExit(context);
  }

  public static void pay(Context context, String productId, IPaymentResultListener listener, Handler handler, Map params)
  {
    if (!isInit) {
      // Not initialised yet: the listener is still informed, on its own thread
      if (listener != null) {
        new Thread(new b(listener)).start();
      }
      Log.e(TAG, "APayment is no run onInit");
      return;
    }
    IAPayment payment = (IAPayment)h.a(context).a().createObject(IID_Payment);
    payment.pay(context, productId, listener, handler, params);
  }

  public static boolean isPaid(Context paramContext, String paramString)
  {
    if (!isInit) {
      Log.e("APayment", "APayment is no run onInit");
      return false;
    }

    // The literal here and in setPaid is the same value as IID_Payment, so a change to one must be
    // made in all three places.
    IAPayment localIPayment = (IAPayment)h.a(paramContext).a().createObject(81985529214100803L);
    return localIPayment.isPaid(paramContext, paramString);
  }

  public static void setPaid(Context paramContext, String paramString, boolean paramBoolean)
  {
    if (!isInit) {
      Log.e("APayment", "APayment is no run onInit");
      return;
    }
    IAPayment localIPayment = (IAPayment)h.a(paramContext).a().createObject(81985529214100803L);
    localIPayment.setPaid(paramContext, paramString, paramBoolean);
  }

  /**
   * Returns null before initialisation. iid is passed to createObject without any check.
   */
  public static Object co(Context context, long iid)
  {
    if (!isInit) {
      Log.e(TAG, "APayment is no run onInit");
      return null;
    }

    return h.a(context).a().createObject(iid);
  }
}
