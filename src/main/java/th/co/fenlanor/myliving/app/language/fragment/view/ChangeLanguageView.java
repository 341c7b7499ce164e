/*
 * View contract for the language screen, which only restates showError from BaseView.
 */
package th.co.fenlanor.myliving.app.language.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;

public interface ChangeLanguageView extends BaseView {

    @Override
    void showError(String errorMsg);

}
