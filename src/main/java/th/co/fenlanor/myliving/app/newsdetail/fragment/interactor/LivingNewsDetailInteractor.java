/*
 * Empty contract for the news detail screen's data layer; declares no methods.
 */
package th.co.fenlanor.myliving.app.newsdetail.fragment.interactor;

public interface LivingNewsDetailInteractor {
}
