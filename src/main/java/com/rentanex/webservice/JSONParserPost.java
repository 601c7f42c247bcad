package com.rentanex.webservice;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/***************
 * posts the user name and password and reads the answer as JSON
 ***********************/
public class JSONParserPost {

	public JSONObject getJSONObjectFromUrl(String url, String user, String pwd) {
		try {
			JSONObject obj = new JSONObject();
			obj.put("UserName", user.trim());
			obj.put("Password", pwd.trim());
			HttpPost mPost = new HttpPost(url);
			mPost.setEntity(new StringEntity(obj.toString(), "UTF-8"));
			return JSONParserGet.getJSON(mPost);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
