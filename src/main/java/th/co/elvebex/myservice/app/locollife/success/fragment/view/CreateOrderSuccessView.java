/*
 * Redeclares BaseView's showError so that error display is part of this screen's view type.
 */
package th.co.elvebex.myservice.app.locollife.success.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;

public interface CreateOrderSuccessView extends BaseView {

    @Override
    void showError(String message);
}
