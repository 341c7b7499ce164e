/*
 * Runs a camera QR scanner and routes each decoded code by its JSON DBL_QR_TYPE. The camera runs
 * only between onResume and onPause, with this fragment as the result handler. PMP_RE and
 * RE_JURISTIC codes open the juristic homepage with a project id and name, and any other type
 * opens the add-friend screen for a result. An OK add-friend result, or the my-QR button, finishes
 * the host.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.scan.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.activity.AddFriendActivity;
import th.co.fenlanor.myliving.app.syncjuristichomepage.SyncJuristicHomepageActivity;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.utilities.L;

public class QrCodeScannerFragment extends BaseFragment implements ZXingScannerView.ResultHandler {

    public static final String TAG = QrCodeScannerFragment.class.getSimpleName();

    @BindView(R.id.camera_qr_code)
    ZXingScannerView mScannerView;

    public static QrCodeScannerFragment newInstance() {

        Bundle args = new Bundle();

        QrCodeScannerFragment fragment = new QrCodeScannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the startActivityForResult call in handleResult. Only an OK result
        // closes the scanner; on any other result the user returns here and onResume restarts the
        // camera.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finishWithDefaultTransition();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_code_scanner, container, false);

        initInstances(view);

        return view;
    }

    private void initInstances(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera whenever the fragment leaves the foreground; onResume restarts it.
        mScannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before startCamera so the first decode reaches handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void handleResult(Result result) {
        if (result != null) {
            try {
                // The scanned text must be a JSON object holding a DBL_QR_TYPE string. Plain text
                // or a missing key throws JSONException, which logs and resumes the preview so
                // scanning continues.
                JSONObject jqrData = new JSONObject(result.getText());
                String qrType = jqrData.getString("DBL_QR_TYPE");

                L.e("qrType : " + qrType);

                // Types compare case-insensitively, so pmp_re also matches. For this type
                // project_data is itself a string that must parse as JSON carrying projectId and
                // userProjectName.
                if (qrType.equalsIgnoreCase("PMP_RE")) {

                    JSONObject jProjectData = new JSONObject(jqrData.getString("project_data"));

                    Intent jurPg = new Intent(context, SyncJuristicHomepageActivity.class);
                    jurPg.putExtra(SyncJuristicHomepageActivity.Companion.getKEY_PROJECT_ID(), jProjectData.getString("projectId"));
                    jurPg.putExtra(SyncJuristicHomepageActivity.Companion.getKEY_PROJECT_NAME(), jProjectData.getString("userProjectName"));
                    startActivity(jurPg);

                } else if (qrType.equalsIgnoreCase("RE_JURISTIC")) {

                    // Reparses the same object through toString. The id comes from top-level
                    // DBL_JUR_PJ and the name from planName.
                    JSONObject jProjectData = new JSONObject(jqrData.toString());

                    Intent jurPg = new Intent(context, SyncJuristicHomepageActivity.class);
                    jurPg.putExtra(SyncJuristicHomepageActivity.Companion.getKEY_PROJECT_ID(), jProjectData.getString("DBL_JUR_PJ"));
                    jurPg.putExtra(SyncJuristicHomepageActivity.Companion.getKEY_PROJECT_NAME(), jProjectData.getString("planName"));
                    startActivity(jurPg);

                } else {
                    // Any other type, including ADD_FRIEND from the my-QR screen, passes the raw
                    // scanned text on as friend_data.
                    Intent intent = new Intent(context, AddFriendActivity.class);
                    intent.putExtra("friend_data", result.getText());
                    startActivityForResult(intent, 100);
                }

                // Reached only when the chosen branch started its activity; a JSON error inside a
                // branch skips this and goes to the catch.
                playDefaultTransition();

            } catch (JSONException e) {
                e.printStackTrace();
                // Successful routes do not resume the preview here; only a failed parse does.
                mScannerView.resumeCameraPreview(this);
            }
        }
    }

    @OnClick(R.id.btn_my_qr_code)
    public void myQrCodeClicked() {
        // Closes the scanner rather than opening any QR screen itself.
        finishWithDefaultTransition();
    }
}
