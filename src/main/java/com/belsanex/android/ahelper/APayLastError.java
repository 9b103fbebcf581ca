package com.belsanex.android.ahelper;

import android.content.Context;

import com.belsanex.a.a.l.h;

import java.lang.reflect.Method;

/**
 * Reflective wrapper around the last-error object. Neither method throws.
 */
public class APayLastError
{
  public static final long IID_LASTERROR = 81985529214100807L;

  public static Object getObject(Context context)
  {
    return h.a(context).a().createObject(IID_LASTERROR);
  }

  public static String getLastError(Context context) {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      // getDeclaredMethod finds only methods declared on the runtime class itself, not inherited
      // ones, so the target class must declare getLastError.
      Method localMethod = localClass.getDeclaredMethod("getLastError", new Class[0]);
      return (String)localMethod.invoke(localObject, new Object[0]);
    } catch (Throwable localThrowable) {
      // On any failure, including a null object, the caller gets the throwable's text instead of
      // an error message.
      return localThrowable.toString();
    }
  }

  public static int getLastErrorCode(Context context)
  {
    try {
      Object localObject = getObject(context);
      Class localClass = localObject.getClass();
      Method localMethod = localClass.getDeclaredMethod("getLastErrorCode", new Class[0]);
      return (Integer)localMethod.invoke(localObject, new Object[0]);
    } catch (Throwable localThrowable) {
    }
    // -1 is returned whenever the code cannot be read.
    return -1;
  }
}
