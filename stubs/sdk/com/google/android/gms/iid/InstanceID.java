// Stand-in for GCM's instance ID (a push service, not served here): the token is made once for the
// app's install and kept in its own preferences file, so it stays the same until the app's data is gone.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

	private final SharedPreferences store;

	private InstanceID(Context context) {
		store = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
	}

	public static InstanceID getInstance(Context context) {
		return new InstanceID(context);
	}

	public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
		String id = store.getString("id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			store.edit().putString("id", id).commit();
		}
		// Built locally and never throwing, whereas GCM's getToken fetches the token over the
		// network and can throw IOException.
		return authorizedEntity + ":" + scope + ":" + id;
	}
}
