/*
 * View contract for news detail, which only re-declares error display from BaseView.
 */
package th.co.fenlanor.myliving.app.newsdetail.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;

public interface LivingNewsDetailView extends BaseView{
    @Override
    void showError(String message);
}
