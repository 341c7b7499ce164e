/*
 * Connects the calendar view to the interactor. Each call forwards its arguments, parses the JSON
 * reply with Gson and hands the resulting list to the view. Error replies and transport failures
 * both end in the view's showError, with either the server message or the throwable's message.
 */
package th.co.fenlanor.myliving.app.calendar.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.calendar.fragment.interactor.JuristicCalendarInteractor;
import th.co.fenlanor.myliving.app.calendar.fragment.interactor.JuristicCalendarInteractorImpl;
import th.co.fenlanor.myliving.app.calendar.fragment.view.JuristicCalendarView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.holiday.Holiday;
import th.co.fenlanor.myliving.pojo.dao.listevent.EventCollection;
import th.co.fenlanor.myliving.utilities.L;

public class JuristicCalendarPresenterImpl implements JuristicCalendarPresenter {

    private JuristicCalendarInteractor interactor;
    private JuristicCalendarView rootView;

    /**
     * The interactor is created here rather than passed in, so each presenter owns a new
     * JuristicCalendarInteractorImpl.
     */
    public JuristicCalendarPresenterImpl(JuristicCalendarView rootView) {
        this.rootView = rootView;
        interactor = new JuristicCalendarInteractorImpl();
    }

    @Override
    public void getHoliday(String year) {
        interactor.getHoliday(year, new CallbackListener() {
            @Override
            public void onSuccess(String responseData) {
                L.e("getHoliday : " + responseData);
                // The reply is parsed as a Holiday object, and only its holiday list reaches the
                // view.
                Holiday response = new Gson().fromJson(responseData, Holiday.class);

                rootView.setHoliday(response.getHolidayList());
            }

            @Override
            public void onError(String nMessage) {
                rootView.showError(nMessage);
            }

            @Override
            public void onFailure(Throwable t) {
                // The value of t.getMessage() can be null, and it is passed to showError
                // unchanged.
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void getCalendarJuristic(String startDate, String endDate) {
        interactor.getCalendarJuristic(startDate, endDate, new CallbackListener() {
            @Override
            public void onSuccess(String responseData) {
                L.e("getCalendarJuristic : " + responseData);
                // The event reply is read into an EventCollection, whose getEvent list feeds
                // setCalendarJuristic.
                EventCollection response = new Gson().fromJson(responseData, EventCollection.class);

                rootView.setCalendarJuristic(response.getEvent());
            }

            @Override
            public void onError(String nMessage) {
                rootView.showError(nMessage);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

}
