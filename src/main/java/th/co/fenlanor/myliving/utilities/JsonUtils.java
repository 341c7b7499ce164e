package th.co.fenlanor.myliving.utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Get status code from json response.
     *
     * @param json response from server.
     * @return a status code.
     */

    public static int getStatusCode(String json) {
        // Returns 0 both for a missing key and for unparsable JSON, so a real 0 cannot be told
        // apart.
        int i = 0;
        try {
            JSONObject jObject = new JSONObject(json);
            if (jObject.has("status_code")) {
                // getInt also accepts a numeric string such as "200".
                i = jObject.getInt("status_code");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return i;
    }

    public static String getMessage(String json) {
        String message = "";
        try {
            JSONObject jObject = new JSONObject(json);
            // Returns "" when the key is missing or the text is not a JSON object.
            message = jObject.getString("message");
        } catch (JSONException e) {
            L.e(e.getMessage());
        }
        return message;
    }

    /**
     *
     * From: JsonUtils.java
     * Function: getData
     *
     * Description: Get the data element from json response.
     *
     * @param response a string response to parse.
     * @return a string object of data value.
     */

    public static String getData(String response) {
        String resultData = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A data value that is an object or array comes back as its JSON text.
            resultData = jsonObject.getString("data");
        } catch (JSONException e) {
            L.e(e.getMessage());
        }
        return resultData;
    }

    /**
     *
     * From: JsonUtils.java
     * Function: getString
     *
     * Description: Get string from a response json by key.
     *
     * @param key the key to get value.
     * @param jsonData json data reponse from server.
     * @return the string value of key.
     */

    public static String getString(String key, String jsonData) {
        // The key comes first and the JSON second; this order is reversed from what the names
        // might suggest.
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

}
