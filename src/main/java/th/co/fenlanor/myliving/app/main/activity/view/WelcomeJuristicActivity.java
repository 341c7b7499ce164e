/*
 * Shows a welcome dialog for a juristic project. It decodes a Base64 intent extra into UTF-8 JSON
 * and parses it with Gson into a ProjectJuristicDetail. The project name goes into the dialog
 * title. The positive button opens ResidentActivity and finishes this activity, and the negative
 * button goes back.
 */
package th.co.fenlanor.myliving.app.main.activity.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myliving.components.dialog.welcomjuristic.WelcomeJuristicDialog;
import th.co.fenlanor.myliving.pojo.dao.projectjuristic.ProjectJuristicDetail;

public class WelcomeJuristicActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Below API 26 the orientation is left unspecified; from API 26 on, it is left unchanged.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // The extra is required: if the intent has no extras, getExtras returns null and this line
        // throws.
        String dataBase64 = getIntent().getExtras().getString("dataBase64");
        showWelcomJuristic(dataBase64);
    }

    public void showWelcomJuristic(String dataBase64) {
        // Base64.DEFAULT accepts standard Base64 with line breaks; malformed input makes decode
        // throw IllegalArgumentException, which the catch below does not handle.
        byte[] data = Base64.decode(dataBase64, Base64.DEFAULT);
        try {
            // UTF-8 is always available on Java platforms, so this catch is not reached in
            // practice.
            String text = new String(data, "UTF-8");
            Gson gson = new Gson();
            // If any JSON fields are missing, Gson leaves them null, so getProjectName below may
            // return null, which String.format prints as "null".
            ProjectJuristicDetail juristicDetail = gson.fromJson(text,ProjectJuristicDetail.class);


            WelcomeJuristicDialog.newInstance()
                    .setTitle(String.format(getResources().getString(R.string.string_format_welcomt_juristic_person), juristicDetail.getProjectName()))
                    .setPositiveText("ไปยังระบบนิติ")
                    .setNegativeText("เอาไว้ก่อน")
                    .setPositiveListener(() -> {
                        // The new ResidentActivity is started before this activity finishes, so
                        // the dialog's host is replaced rather than simply closed.
                        startActivity(new Intent(this, ResidentActivity.class));
                        finish();
                    })
                    .setNegativeListener(() -> onBackPressed())
                    .show(getSupportFragmentManager(), WelcomeJuristicDialog.TAG);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}
