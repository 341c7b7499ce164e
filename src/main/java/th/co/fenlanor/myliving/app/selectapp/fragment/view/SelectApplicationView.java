/*
 * View contract for the fragment, adding showError to BaseView.
 */
package th.co.fenlanor.myliving.app.selectapp.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;

public interface SelectApplicationView extends BaseView{
    void showError(String message);
}
