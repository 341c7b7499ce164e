/*
 * Empty implementation of the news detail data contract, with no state or behavior.
 */
package th.co.fenlanor.myliving.app.newsdetail.fragment.interactor;

public class LivingNewsDetailInteractorImpl implements LivingNewsDetailInteractor {
}
