/*
 * Links the news detail view to a data-layer object and only stores both, since neither contract
 * has methods to call.
 */
package th.co.fenlanor.myliving.app.newsdetail.fragment.presenter;

import th.co.fenlanor.myliving.app.newsdetail.fragment.interactor.LivingNewsDetailInteractor;
import th.co.fenlanor.myliving.app.newsdetail.fragment.interactor.LivingNewsDetailInteractorImpl;
import th.co.fenlanor.myliving.app.newsdetail.fragment.view.LivingNewsDetailView;

public class LivingNewsDetailPresenterImpl implements LivingNewsDetailPresenter{

    private LivingNewsDetailView rootView;
    private LivingNewsDetailInteractor interactor;

    public LivingNewsDetailPresenterImpl(LivingNewsDetailView rootView){
        this.rootView = rootView ;
        // Each presenter builds its own interactor, so none is shared between screens.
        this.interactor = new LivingNewsDetailInteractorImpl();
    }

}
