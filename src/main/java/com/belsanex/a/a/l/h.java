package com.belsanex.a.a.l;

import android.content.Context;
import android.util.Log;

/**
 * The process's one loader of the payment core. The core ships apart from the library and is
 * found by its class name through the context's class loader.
 */
public final class h
{
  static final String CORE_CLASS = "com.belsanex.a.a.core.Core";
  private static h instance;
  private volatile ICore core;

  public static synchronized h a(Context context)
  {
    if (instance == null) {
      instance = new h();
    }
    return instance;
  }

  /** Loads the core when it is not loaded yet. */
  public synchronized void b(Context context)
  {
    if (core != null) {
      return;
    }
    try {
      Class<?> coreClass = Class.forName(CORE_CLASS, true, context.getClassLoader());
      core = (ICore)coreClass.getDeclaredConstructor().newInstance();
    } catch (Throwable throwable) {
      Log.e("h", "payment core not found: " + CORE_CLASS, throwable);
    }
  }

  /** The loaded core, or null when none could be loaded. */
  public ICore a()
  {
    return core;
  }
}
