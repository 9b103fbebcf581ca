// Stand-in for the separately shipped payment core (billing, sign-in and analytics service), which
// is not rebuilt here. h loads it by this class name. Billing always answers unpaid: only the
// caller's own setPaid marks a product or an order paid. Tests only; never in the library's jar.
package com.belsanex.a.a.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.belsanex.a.a.l.ICore;
import com.belsanex.a.a.p.IAPayment;
import com.belsanex.a.a.p.IPaymentResultListener;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class Core implements ICore
{
  public static final String TAG = "Core";
  public static final int PAY_FAILED = 1;
  static final String ORDER_NONE = "0", ORDER_PAID = "1", ORDER_FAILED = "2";

  private final Map<Long, Object> objects = new ConcurrentHashMap<>();
  private volatile String lastError = "";
  private volatile int lastErrorCode = 0;
  private volatile long userId = 0L;

  @Override
  public Object createObject(long iid)
  {
    return objects.computeIfAbsent(iid, this::newObject);
  }

  private Object newObject(long iid)
  {
    if (iid == 81985529214100803L) return new Payment();
    if (iid == 81985529214100805L) return new Statistic();
    if (iid == 81985529214100806L) return new Unity();
    if (iid == 81985529214100807L) return new LastError();
    if (iid == 81985529214100809L) return new Extended();
    if (iid == 81985529214100816L) return new Third();
    if (iid == 81985529214100817L) return new Login();
    return null;
  }

  @Override
  public void onFirstActivityCreate(Activity activity, Bundle bundle, Activity parent)
  {
    Log.i(TAG, "onFirstActivityCreate " + activity.getLocalClassName());
  }

  @Override
  public void onInit(Context context)
  {
    Log.i(TAG, "onInit " + context.getPackageName());
  }

  @Override
  public void onExit(Context context)
  {
    Log.i(TAG, "onExit " + context.getPackageName());
  }

  /** Billing is not available: the payment of productId fails and becomes the last error. */
  private void fail(String productId, final IPaymentResultListener listener, Handler handler)
  {
    final String message = "payment of " + productId + " failed: billing unavailable";
    lastErrorCode = PAY_FAILED;
    lastError = message;
    if (listener == null) return;
    Runnable tell = new Runnable() {
      public void run() { listener.onPaymentResult(PAY_FAILED, message); }
    };
    if (handler != null) handler.post(tell); else tell.run();
  }

  public class Payment implements IAPayment
  {
    private final Map<String, Boolean> paid = new ConcurrentHashMap<>();

    public void pay(Context context, String productId, IPaymentResultListener listener, Handler handler, Map params)
    {
      fail(productId, listener, handler);
    }

    public boolean isPaid(Context context, String productId)
    {
      return Boolean.TRUE.equals(paid.get(productId));
    }

    public void setPaid(Context context, String productId, boolean status)
    {
      paid.put(productId, status);
    }
  }

  public class Third
  {
    public boolean pay(Context context, String productId, String param, int type, IPaymentResultListener listener, Handler handler)
    {
      if (TextUtils.isEmpty(productId)) return false;
      fail(productId, listener, handler);
      return true;
    }
  }

  public class Unity
  {
    private final Map<String, String> orders = new ConcurrentHashMap<>();

    public void pay(Context context, String productId, String orderId, String subject, String price, String extra)
    {
      fail(productId, null, null);
      orders.put(orderId, ORDER_FAILED);
    }

    public boolean isPaid(Context context, String orderId)
    {
      return ORDER_PAID.equals(orders.get(orderId));
    }

    public void setPaid(Context context, String orderId, Boolean status)
    {
      orders.put(orderId, status ? ORDER_PAID : ORDER_NONE);
    }

    public String getPayingResult(Context context, String orderId)
    {
      String state = orders.get(orderId);
      return state != null ? state : ORDER_NONE;
    }

    public long getUserId()
    {
      return userId;
    }
  }

  public class LastError
  {
    public String getLastError()
    {
      return lastError;
    }

    public int getLastErrorCode()
    {
      return lastErrorCode;
    }
  }

  public class Login
  {
    /** This user's id: drawn once, not 0, the same at each login while the core lives. */
    public synchronized long login()
    {
      SecureRandom random = new SecureRandom();
      while (userId == 0L) {
        userId = random.nextLong() & Long.MAX_VALUE;
      }
      return userId;
    }
  }

  /** The core's extension channel: hands back the bytes it is given. */
  public static class Extended
  {
    public byte[] call(byte[] param)
    {
      return param;
    }
  }

  public static class Statistic
  {
    private Properties settings;

    private static void log(String call, Object... args)
    {
      Log.i("Statistic", call + " " + TextUtils.join(" ", args));
    }

    /** Answers from statistic.properties, the stand-in for the service's own settings. */
    public synchronized String getProperty(Context context, String property)
    {
      if (settings == null) {
        settings = new Properties();
        try (InputStream in = Core.class.getResourceAsStream("statistic.properties")) {
          settings.load(in);
        } catch (Exception e) {
          Log.e(TAG, "statistic.properties unreadable", e);
        }
      }
      return settings.getProperty(property, "");
    }

    public void onEnterScene(Context context, String scene) { log("onEnterScene", scene); }

    public void onLeaveScene(Context context, String scene) { log("onLeaveScene", scene); }

    public void onLeaveSceneWithDuration(Context context, String scene, long duration) { log("onLeaveSceneWithDuration", scene, duration); }

    public void onPushScene(Context context, String scene) { log("onPushScene", scene); }

    public void onPopScene(Context context, String scene) { log("onPopScene", scene); }

    public void onPopSceneWithDuration(Context context, String scene, long duration) { log("onPopSceneWithDuration", scene, duration); }

    public void onEvent(Context context, String event, String label) { log("onEvent", event, label); }

    public void onEventWithDuration(Context context, String event, String label, long duration) { log("onEventWithDuration", event, label, duration); }

    public void onBeginEvent(Context context, String event, String label) { log("onBeginEvent", event, label); }

    public void onEndEvent(Context context, String event, String label) { log("onEndEvent", event, label); }

    public void onPause(Context context) { log("onPause", context.getPackageName()); }

    public void onResume(Context context) { log("onResume", context.getPackageName()); }

    public void onError(Context context, Throwable throwable) { log("onError", throwable.getMessage()); }

    public void onInit(Context context) { log("onInit", context.getPackageName()); }

    public void onExit(Context context) { log("onExit", context.getPackageName()); }
  }
}
