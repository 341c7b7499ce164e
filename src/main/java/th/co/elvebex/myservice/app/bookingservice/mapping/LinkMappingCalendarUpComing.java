/*
 * Turns upcoming bookings and holidays into one shared row model, so the date adapter can show
 * both kinds in one list. Holidays get empty time and image, and the adapter reads those empties
 * as "hide".
 */
package th.co.elvebex.myservice.app.bookingservice.mapping;

import th.co.elvebex.myservice.pojo.dao.bookingservice.SelectDateToShowDetailModel;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListHoliday;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListUpcoming;
import th.co.elvebex.myservice.utilities.Format;

public class LinkMappingCalendarUpComing {

    public static SelectDateToShowDetailModel mappingUpComming(ListUpcoming list) {
        SelectDateToShowDetailModel selectedDateModel = new SelectDateToShowDetailModel();
        selectedDateModel.setDate(Format.convertDateUP(list.getBookingDate()));
        selectedDateModel.setImage(list.getServiceImage());
        selectedDateModel.setServiceName(list.getServiceName());
        // The time slot is taken from the full booking date, and the adapter later extracts the
        // time part with Format.convertTime.
        selectedDateModel.setTimeComing(list.getBookingDate());
        selectedDateModel.setFullNameService(list.getFullName());
        return selectedDateModel;
    }


    public static SelectDateToShowDetailModel mappingHoliday(ListHoliday holiday) {
        SelectDateToShowDetailModel selectedDateModel = new SelectDateToShowDetailModel();
        selectedDateModel.setDate(Format.convertDateUP(holiday.getDate_holiday()));
        selectedDateModel.setServiceName(holiday.getTitle());
        // Empty strings, not null, because the adapter calls isEmpty on both time and image.
        selectedDateModel.setTimeComing("");
        selectedDateModel.setImage("");
        return selectedDateModel;
    }
}
