/*
 * Builds a URL-encoded form from the pairs and opens an HttpURLConnection. For POST it writes the
 * form as the body, reads the whole answer and parses it as UTF-8 into a single JSONObject. Any
 * method string other than "POST" is handled as GET.
 */
package com.velmeno.love_sms;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends a request and reads the server's answer as a JSON object. "GET" puts the params in the
 * query, "POST" sends them as a form. Returns null when the request or the answer fails.
 */
public class JSONParser {

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params)
	{
		try
		{
			StringBuilder form = new StringBuilder();
			// A null value is encoded as empty. For example, the pairs (a, "x y") and (b, null)
			// give "a=x+y&b=", because URLEncoder turns a space into '+'.
			for (NameValuePair param : params)
			{
				if (form.length() > 0) form.append('&');
				form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
			}

			boolean post = method.equals("POST");
			// If the URL already has a query, the form is joined with '&' instead of starting a
			// new one with '?'.
			if (!post && form.length() > 0)
				url += (url.contains("?") ? "&" : "?") + form;

			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			if (post)
			{
				// Enabling output makes HttpURLConnection send the request as POST.
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}

			// HttpURLConnection throws IOException here for error statuses such as 404 or 500, so
			// those answers end in the catch and return null.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; )
				body.write(buffer, 0, n);
			in.close();
			// The body must be a JSON object; an array or plain text throws JSONException and the
			// method returns null.
			return new JSONObject(body.toString("UTF-8"));
		}
		catch (IOException | JSONException e)
		{
			// For GET this url already includes the appended query.
			Log.e("JSONParser", "Request to " + url + " failed", e);
			return null;
		}
	}
}
