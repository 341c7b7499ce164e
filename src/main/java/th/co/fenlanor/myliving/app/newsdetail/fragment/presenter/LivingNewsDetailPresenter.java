/*
 * Empty presenter contract for the news detail screen; declares no methods.
 */
package th.co.fenlanor.myliving.app.newsdetail.fragment.presenter;

public interface LivingNewsDetailPresenter {
}
