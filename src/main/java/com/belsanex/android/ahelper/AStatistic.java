package com.belsanex.android.ahelper;

import android.content.Context;

import com.belsanex.a.a.l.h;

import java.lang.reflect.Method;

/**
 * Reflective wrapper for statistics. Each call fetches the object again and resolves the method by
 * name on the object's own class. Every failure is swallowed, so nothing here throws and a dropped
 * event leaves no trace.
 */
public class AStatistic
{
  public static final long IID_STATISTIC = 81985529214100805L;

  public static Object getObject(Context context)
  {
    return h.a(context).a().createObject(IID_STATISTIC);
  }

  public static String getProperty(Context context, String property) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("getProperty", new Class[] { Context.class, String.class });
      return (String)localMethod.invoke(localObject, new Object[] { context, property });
    } catch (Throwable localThrowable) {
    }
    // Returns an empty string on any failure, so an empty result may also mean the lookup or call
    // failed.
    return "";
  }

  public static void onEnterScene(Context context, String scene) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onEnterScene", new Class[] { Context.class, String.class });
      localMethod.invoke(localObject, new Object[] { context, scene });
    } catch (Throwable localThrowable) {
    }
  }

  public static void onLeaveScene(Context context, String scene) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onLeaveScene", new Class[] { Context.class, String.class });
      localMethod.invoke(localObject, new Object[] { context, scene });
    } catch (Throwable localThrowable) {
    }
  }

  /**
   * Long.TYPE means the target must take a primitive long. A Long parameter would not match, and
   * the call would be dropped silently.
   */
  public static void onLeaveSceneWithDuration(Context context, String scene, long duration) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onLeaveSceneWithDuration", new Class[] { Context.class, String.class, Long.TYPE });
      localMethod.invoke(localObject, new Object[] { context, scene, Long.valueOf(duration) });
    } catch (Throwable localThrowable) {
    }
  }

  public static void onPushScene(Context context, String scene) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onPushScene", new Class[] { Context.class, String.class });
      localMethod.invoke(localObject, new Object[] { context, scene });
    } catch (Throwable localThrowable) {
    }
  }

  public static void onPopScene(Context context, String scene) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onPopScene", new Class[] { Context.class, String.class });
      localMethod.invoke(localObject, new Object[] { context, scene });
    } catch (Throwable localThrowable) {
    }
  }

  /**
   * Same primitive-long rule as onLeaveSceneWithDuration.
   */
  public static void onPopSceneWithDuration(Context context, String scene, long duration) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onPopSceneWithDuration", new Class[] { Context.class, String.class, Long.TYPE });
      localMethod.invoke(localObject, new Object[] { context, scene, Long.valueOf(duration) });
    } catch (Throwable localThrowable) {
    }
  }

  public static void onEvent(Context context, String event, String label) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onEvent", new Class[] { Context.class, String.class, String.class });
      localMethod.invoke(localObject, new Object[] { context, event, label });
    } catch (Throwable localThrowable) {
    }
  }

  /**
   * Same primitive-long rule as onLeaveSceneWithDuration.
   */
  public static void onEventWithDuration(Context context, String event, String label, long duration) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onEventWithDuration", new Class[] { Context.class, String.class, String.class, Long.TYPE });
      localMethod.invoke(localObject, new Object[] { context, event, label, Long.valueOf(duration) });
    } catch (Throwable localThrowable) {
    }
  }

  /**
   * Begin and end calls are forwarded independently. Nothing here checks that an onEndEvent
   * follows.
   */
  public static void onBeginEvent(Context context, String event, String label) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onBeginEvent", new Class[] { Context.class, String.class, String.class });
      localMethod.invoke(localObject, new Object[] { context, event, label });
    } catch (Throwable localThrowable) {
    }
  }

  public static void onEndEvent(Context context, String event, String label) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onEndEvent", new Class[] { Context.class, String.class, String.class });
      localMethod.invoke(localObject, new Object[] { context, event, label });
    } catch (Throwable localThrowable) {
    }
  }

  public static void onPause(Context context)
  {
    try {
      Object localObject = h.a(context).a().createObject(IID_STATISTIC);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onPause", new Class[] { Context.class });
      localMethod.invoke(localObject, new Object[] { context });
    } catch (Throwable localThrowable) {
    }
  }

  public static void onResume(Context context) {
    try {
      Object localObject = h.a(context).a().createObject(IID_STATISTIC);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onResume", new Class[] { Context.class });
      localMethod.invoke(localObject, new Object[] { context });
    } catch (Throwable localThrowable) {
    }
  }

  /**
   * A failure while reporting the throwable is swallowed, so the original error is not passed on
   * any further.
   */
  public static void onError(Context context, Throwable throwable) {
    try {
      Object localObject = h.a(context).a().createObject(IID_STATISTIC);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onError", new Class[] { Context.class, Throwable.class });
      localMethod.invoke(localObject, new Object[] { context, throwable });
    }
    catch (Throwable localThrowable)
    {
    }
  }

  /**
   * Separate from APayment.onInit. It neither waits for nor sets APayment.isInit.
   */
  public static void onInit(Context context) {
    try {
      Object localObject = h.a(context).a().createObject(IID_STATISTIC);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onInit", new Class[] { Context.class });
      localMethod.invoke(localObject, new Object[] { context });
    }
    catch (Throwable localThrowable)
    {
    }
  }

  public static void onExit(Context context)
  {
    try {
      Object localObject = h.a(context).a().createObject(IID_STATISTIC);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("onExit", new Class[] { Context.class });
      localMethod.invoke(localObject, new Object[] { context });
    } catch (Throwable localThrowable) {
      // The only method here that prints its failure instead of dropping it.
      localThrowable.printStackTrace();
    }
  }
}
