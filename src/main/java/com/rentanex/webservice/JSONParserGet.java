package com.rentanex.webservice;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

/***************
 * gets a url and reads the answer as JSON
 ***********************/
public class JSONParserGet {

	public JSONObject getJSONFromUrl(String url) {
		return getJSON(new HttpGet(url));
	}

	/** Sends the request with the web service's headers; null when it fails. */
	static JSONObject getJSON(HttpRequestBase request) {
		JSONObject json = null;
		HttpClient mClient = new DefaultHttpClient();
		try {
			HttpConnectionParams.setConnectionTimeout(mClient.getParams(), 10000);
			request.setHeader("Authorization", "Basic API_USER:API_PASSWORD");
			request.setHeader("Accept", "application/json");
			request.setHeader("Content-type", "application/json");

			HttpResponse mResp = mClient.execute(request);
			json = new JSONObject(LoginWebservice.convert(mResp.getEntity().getContent()));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mClient.getConnectionManager().shutdown();
		}
		return json;
	}
}
