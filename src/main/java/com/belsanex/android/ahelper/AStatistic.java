/*
 * Forwards scene, event and lifecycle notifications to an object obtained with IID_STATISTIC. Each
 * method is found by name and exact parameter types through reflection, and failures are ignored.
 * Nothing is kept between calls: each method asks createObject afresh. Durations are passed as
 * primitive long, so the target must declare long parameters.
 */
package com.belsanex.android.ahelper;

import android.content.Context;

import com.belsanex.a.a.l.h;

import java.lang.reflect.Method;

public class AStatistic
{
  public static final long IID_STATISTIC = 81985529214100805L;

  public static Object getObject(Context context)
  {
    return h.a(context).a().createObject(IID_STATISTIC);
  }

  /**
   * Returns the target's string for the given key. Any failure gives "", and a null returned by
   * the target passes through unchanged.
   */
  public static String getProperty(Context context, String property) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("getProperty", new Class[] { Context.class, String.class });
      return (String)method.invoke(target, new Object[] { context, property });
    } catch (Throwable e) {
    }
    return "";
  }

  /**
   * No record of entered scenes is kept here, so unmatched enter and leave calls are passed on as
   * they are.
   */
  public static void onEnterScene(Context context, String scene) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onEnterScene", new Class[] { Context.class, String.class });
      method.invoke(target, new Object[] { context, scene });
    } catch (Throwable e) {
    }
  }

  public static void onLeaveScene(Context context, String scene) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onLeaveScene", new Class[] { Context.class, String.class });
      method.invoke(target, new Object[] { context, scene });
    } catch (Throwable e) {
    }
  }

  /**
   * Long.TYPE in the lookup means the target's third parameter must be a primitive long; invoke
   * unboxes the Long.valueOf(duration) argument into it.
   */
  public static void onLeaveSceneWithDuration(Context context, String scene, long duration) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onLeaveSceneWithDuration", new Class[] { Context.class, String.class, Long.TYPE });
      method.invoke(target, new Object[] { context, scene, Long.valueOf(duration) });
    } catch (Throwable e) {
    }
  }

  /**
   * Push and pop are forwarded under their own method names, and no stack of scenes is kept here,
   * so the order of calls is whatever the caller makes.
   */
  public static void onPushScene(Context context, String scene) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onPushScene", new Class[] { Context.class, String.class });
      method.invoke(target, new Object[] { context, scene });
    } catch (Throwable e) {
    }
  }

  public static void onPopScene(Context context, String scene) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onPopScene", new Class[] { Context.class, String.class });
      method.invoke(target, new Object[] { context, scene });
    } catch (Throwable e) {
    }
  }

  /**
   * Follows the same lookup rule as onLeaveSceneWithDuration: the third parameter must be a
   * primitive long.
   */
  public static void onPopSceneWithDuration(Context context, String scene, long duration) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onPopSceneWithDuration", new Class[] { Context.class, String.class, Long.TYPE });
      method.invoke(target, new Object[] { context, scene, Long.valueOf(duration) });
    } catch (Throwable e) {
    }
  }

  /**
   * event and label go through as they are, null included, since nothing here checks them.
   */
  public static void onEvent(Context context, String event, String label) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onEvent", new Class[] { Context.class, String.class, String.class });
      method.invoke(target, new Object[] { context, event, label });
    } catch (Throwable e) {
    }
  }

  /**
   * duration is not checked, so zero or negative values reach the target unchanged.
   */
  public static void onEventWithDuration(Context context, String event, String label, long duration) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onEventWithDuration", new Class[] { Context.class, String.class, String.class, Long.TYPE });
      method.invoke(target, new Object[] { context, event, label, Long.valueOf(duration) });
    } catch (Throwable e) {
    }
  }

  /**
   * onBeginEvent and onEndEvent are independent lookups; a begin with no matching end leaves
   * nothing behind in this class.
   */
  public static void onBeginEvent(Context context, String event, String label) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onBeginEvent", new Class[] { Context.class, String.class, String.class });
      method.invoke(target, new Object[] { context, event, label });
    } catch (Throwable e) {
    }
  }

  public static void onEndEvent(Context context, String event, String label) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onEndEvent", new Class[] { Context.class, String.class, String.class });
      method.invoke(target, new Object[] { context, event, label });
    } catch (Throwable e) {
    }
  }

  public static void onPause(Context context)
  {
    try {
      // The lifecycle methods from here on call createObject directly instead of getObject, with
      // the same IID_STATISTIC, so the lookup is the same.
      Object target = h.a(context).a().createObject(IID_STATISTIC);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onPause", new Class[] { Context.class });
      method.invoke(target, new Object[] { context });
    } catch (Throwable e) {
    }
  }

  public static void onResume(Context context) {
    try {
      Object target = h.a(context).a().createObject(IID_STATISTIC);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onResume", new Class[] { Context.class });
      method.invoke(target, new Object[] { context });
    } catch (Throwable e) {
    }
  }

  public static void onError(Context context, Throwable throwable) {
    try {
      Object target = h.a(context).a().createObject(IID_STATISTIC);
      Class targetClass = target.getClass();
      // The throwable is handed over as an argument, not thrown; if the report itself fails, that
      // second failure is swallowed too.
      Method method = targetClass.getDeclaredMethod("onError", new Class[] { Context.class, Throwable.class });
      method.invoke(target, new Object[] { context, throwable });
    }
    catch (Throwable e)
    {
    }
  }

  public static void onInit(Context context) {
    try {
      // This is separate from APayment.onInit: it neither starts InitTask nor touches
      // APayment.isInit.
      Object target = h.a(context).a().createObject(IID_STATISTIC);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onInit", new Class[] { Context.class });
      method.invoke(target, new Object[] { context });
    }
    catch (Throwable e)
    {
    }
  }

  public static void onExit(Context context)
  {
    try {
      Object target = h.a(context).a().createObject(IID_STATISTIC);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("onExit", new Class[] { Context.class });
      method.invoke(target, new Object[] { context });
    } catch (Throwable e) {
      // Only a stack trace is printed; onExit still returns normally to the caller.
      e.printStackTrace();
    }
  }
}
