package th.co.fenlanor.myliving.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Goes back as the framework's back does (pops the fragment back stack or finishes), with the
     * default slide: the previous screen comes in from the left.
     */
    public void playDefaultTransition() {
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left_in, R.anim.to_right_out);
    }

    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * JSON of an object, for passing it in an intent extra.
     */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
