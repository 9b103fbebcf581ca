package com.belsanex.android.ahelper;

import android.content.Context;
import android.os.AsyncTask;

import com.belsanex.a.a.l.h;

// Loads the payment core in the background and records whether it became available
final class InitTask extends AsyncTask<Context, Integer, Object> {
	@Override
	protected Object doInBackground(Context... params) {
		// b must run before a() is checked. isInit then reflects whether a() is non-null.
		h.a(params[0]).b(params[0]);
		if (h.a(params[0]).a() != null) {
			h.a(params[0]).a().onInit(params[0]);
			APayment.isInit = true;
		} else {
			APayment.isInit = false;
		}
		return null;
	}
}
