/*
 * Contract for asking for the list screen's data to be loaded.
 */
package th.co.fenlanor.myliving.app.facility.list.fragment.presenter;

public interface ListFacilityPresenter {
    void listItemReserve();
}
