/*
 * Reads the most recent error text and error code from an object obtained through createObject
 * with IID_LASTERROR. It calls that object's methods by reflection, so no compile-time type is
 * needed. Every failure is absorbed: the text becomes the exception's string and the code becomes
 * -1.
 */
package com.belsanex.android.ahelper;

import android.content.Context;

import com.belsanex.a.a.l.h;

import java.lang.reflect.Method;

public class APayLastError
{
  public static final long IID_LASTERROR = 81985529214100807L;

  public static Object getObject(Context context)
  {
    return h.a(context).a().createObject(IID_LASTERROR);
  }

  public static String getLastError(Context context) {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      // getDeclaredMethod finds only methods declared on the runtime class itself, so an inherited
      // getLastError is not found and the call falls to the catch.
      Method method = targetClass.getDeclaredMethod("getLastError", new Class[0]);
      return (String)method.invoke(target, new Object[0]);
    } catch (Throwable e) {
      return e.toString();
    }
  }

  public static int getLastErrorCode(Context context)
  {
    try {
      Object target = getObject(context);
      Class targetClass = target.getClass();
      Method method = targetClass.getDeclaredMethod("getLastErrorCode", new Class[0]);
      return (Integer)method.invoke(target, new Object[0]);
    } catch (Throwable e) {
    }
    return -1;
  }
}
