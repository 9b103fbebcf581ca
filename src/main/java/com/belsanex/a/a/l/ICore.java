package com.belsanex.a.a.l;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The payment core, shipped apart from the library. createObject gives the core's object for an
 * IID, or null for one it does not serve.
 */
public interface ICore
{
  Object createObject(long iid);

  void onFirstActivityCreate(Activity activity, Bundle bundle, Activity parent);

  void onInit(Context context);

  void onExit(Context context);
}
