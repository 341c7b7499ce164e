/*
 * Loads the bundled term.html asset as a string and shows it, parsed as HTML, in a text view below
 * an action bar tied to the host activity. Views are bound when the fragment's view is created,
 * and the asset is then read on the same call, before the view is returned.
 */
package th.co.fenlanor.myliving.app.profile.term.persenter.view;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.io.InputStream;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class TermFragment extends BaseFragment {

    public static final String TAG = TermFragment.class.getSimpleName();

    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;

    @BindView(th.co.fenlanor.myliving.app.R.id.tv_term)
    TextView tvTerm;

    /**
     * The arguments bundle is attached empty, and nothing in this fragment reads it.
     */
    public static TermFragment newInstance() {
        TermFragment termFragment = new TermFragment();
        termFragment.setArguments(new Bundle());
        return termFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(th.co.fenlanor.myliving.app.R.layout.fragment_term, container, false);
        ButterKnife.bind(this, view);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
        actionBar.setActivity(getActivity());

        // The empty default means a detached fragment or a failed read leaves the text view blank
        // rather than null.
        String str = "";
        if (getActivity() != null) {
            try {
                InputStream is = getActivity().getAssets().open("term.html");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                // Decodes the bytes with the platform's default charset, because no charset is
                // given.
                str = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Html.fromHtml turns the markup into styled text. With the empty default, the view shows
        // nothing.
        tvTerm.setText(Html.fromHtml(str));
    }
}
