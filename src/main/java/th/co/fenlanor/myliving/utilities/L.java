/*
 * Static shortcuts over android.util.Log that all write under one tag. d drops null messages, json
 * pretty-prints any non-null object with Gson and passes it to d, and longString logs at verbose
 * level in 3000-character pieces.
 */
package th.co.fenlanor.myliving.utilities;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class L {

    private static final String TAG = "mylivingLog";

    public static void d(String message) {
        if (message != null) {
            Log.d(TAG,  message);
        }
    }

    public static void w(String message) {

        Log.w(TAG, message);
    }

    public static void i(String message) {

        Log.i(TAG, message);
    }

    public static void e(String message) {

        Log.e(TAG, message);
    }

    public static void json(Object mObject) {
        if (mObject != null) {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String jsonInString = gson.toJson(mObject);
            d(jsonInString);
        }
    }

    public static void longString(String message){
        int maxLogSize = 3000;
        // A 7000-character message logs 0-3000, 3000-6000 and 6000-7000; a length of exactly 6000
        // adds a final empty piece.
        for(int i = 0; i <= message.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i+1) * maxLogSize;
            end = end > message.length() ? message.length() : end;
            Log.v(TAG, message.substring(start, end));
        }
    }
}
