/*
 * Actions a view calls to load the juristic project details and the list of posts.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.presenter;

public interface JuristicInformationPresenter {
    void inquiryProjectDetail();

    void listJuristicPost();
}
