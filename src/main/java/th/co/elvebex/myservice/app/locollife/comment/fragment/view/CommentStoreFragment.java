/*
 * Shows the comment-store layout inside CommentStoreActivity. It binds that layout with
 * ButterKnife and reports errors in an alert dialog. No data is loaded here, so the screen stays
 * as the layout defines it until some caller invokes showError.
 */
package th.co.elvebex.myservice.app.locollife.comment.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.comment.fragment.presenter.CommentStorePresenter;

public class CommentStoreFragment extends BaseFragment implements CommentStoreView {

    /**
     * Tag under which CommentStoreActivity adds this fragment, usable for finding it with
     * findFragmentByTag.
     */
    public static final String TAG = CommentStoreFragment.class.getSimpleName();

    private CommentStorePresenter presenter;

    /**
     * Arguments are attached but empty, so the fragment needs no input to be created.
     */
    public static CommentStoreFragment newInstance() {
        CommentStoreFragment fragment = new CommentStoreFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates the activity_comment_store layout; attachToRoot is false because the fragment
        // manager attaches the view.
        View rootView = inflater.inflate(R.layout.activity_comment_store, container, false);
        initInstances(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void showError(String msg) {
        // The loading indicator is dismissed even when no dialog can be shown, because the
        // fragment manager is null while detached.
        dismissLoadingIntermediate();

        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(msg)
                    .show(getFragmentManager(), MyAlertDialog.TAG);

        }
    }
}
