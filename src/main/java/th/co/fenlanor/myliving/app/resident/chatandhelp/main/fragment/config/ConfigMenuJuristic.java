/*
 * Supplies the fixed local menu for the juristic screen, built entirely in code with no request or
 * stored data. Each call to getMenuJuristic builds a new list of nine MenuJuristic entries in a
 * set display order. Each entry pairs a string key with a drawable id, a title string resource and
 * a description string resource. The returned list is also kept in menuJuristicList, so a later
 * call replaces that field rather than adding to it.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.config;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.menujuristic.MenuJuristic;

public class ConfigMenuJuristic {

    private ConfigMenuJuristic configMenuJuristic;
    private List<MenuJuristic> menuJuristicList;

    /**
     * Plain factory that takes no arguments; the instance holds no state until getMenuJuristic is
     * called.
     */
    public static ConfigMenuJuristic newInstance(){
        return new ConfigMenuJuristic();
    }

    /**
     * Returns a new list of nine entries: chat, problem list, bill, emergency, compliment,
     * calendar, building info, facility and covid research. Because the list is rebuilt on every
     * call, callers can change the returned list without affecting the next call's result. The
     * list order is the order the entries were added.
     */
    public List<MenuJuristic> getMenuJuristic(){
        menuJuristicList = new ArrayList<>();

        MenuJuristic menuJuristic1 = new MenuJuristic();
        // Only the key is a plain string; icon, name and description are Android resource ids, so
        // they must exist in the app's resources or the build fails.
        menuJuristic1.setKeyMenu("MENU_CHAT");
        menuJuristic1.setIconMenu(R.drawable.icon_niti_ask);
        menuJuristic1.setNameMenu(R.string.config_menu_juristic_ask);
        menuJuristic1.setDescMenu(R.string.config_menu_Juristic_desc_ask);
        menuJuristicList.add(menuJuristic1);

        MenuJuristic menuJuristic2 = new MenuJuristic();
        menuJuristic2.setKeyMenu("MENU_LIST_PROBLEM");
        menuJuristic2.setIconMenu(R.drawable.icon_niti_fix);
        menuJuristic2.setNameMenu(R.string.config_menu_juristic_inform_follow);
        menuJuristic2.setDescMenu(R.string.config_menu_Juristic_desc_inform_follow);
        menuJuristicList.add(menuJuristic2);

        MenuJuristic menuJuristic3 = new MenuJuristic();
        menuJuristic3.setKeyMenu("MENU_LIST_BILL");
        menuJuristic3.setIconMenu(R.drawable.icon_niti_bill);
        menuJuristic3.setNameMenu(R.string.config_menu_juristic_bill);
        menuJuristic3.setDescMenu(R.string.config_menu_Juristic_desc_bill);
        menuJuristicList.add(menuJuristic3);

        MenuJuristic menuJuristic4 = new MenuJuristic();
        menuJuristic4.setKeyMenu("MENU_EMERGENCY");
        menuJuristic4.setIconMenu(R.drawable.icon_niti_emergency);
        menuJuristic4.setNameMenu(R.string.config_menu_juristic_emergency);
        menuJuristic4.setDescMenu(R.string.config_menu_Juristic_desc_emergency);
        menuJuristicList.add(menuJuristic4);

        MenuJuristic menuJuristic5 = new MenuJuristic();
        menuJuristic5.setKeyMenu("MENU_COMPLIMENT");
        menuJuristic5.setIconMenu(R.drawable.icon_complainment);
        menuJuristic5.setNameMenu(R.string.config_menu_juristic_compliment);
        menuJuristic5.setDescMenu(R.string.config_menu_Juristic_desc_compliment);
        menuJuristicList.add(menuJuristic5);

        MenuJuristic menuJuristic6 = new MenuJuristic();
        menuJuristic6.setKeyMenu("MENU_CALENDAR");
        menuJuristic6.setIconMenu(R.drawable.icon_main_calendar);
        menuJuristic6.setNameMenu(R.string.config_menu_juristic_calendar);
        menuJuristic6.setDescMenu(R.string.config_menu_Juristic_desc_calendar);
        menuJuristicList.add(menuJuristic6);

        MenuJuristic menuJuristic7 = new MenuJuristic();
        menuJuristic7.setKeyMenu("MENU_BUILDING_INFO");
        menuJuristic7.setIconMenu(R.drawable.icon_building_infomation);
        menuJuristic7.setNameMenu(R.string.config_menu_juristic_building_info);
        menuJuristic7.setDescMenu(R.string.config_menu_Juristic_desc_building_info);
        menuJuristicList.add(menuJuristic7);

        MenuJuristic menuJuristic8 = new MenuJuristic();
        menuJuristic8.setKeyMenu("MENU_FACILITY");
        menuJuristic8.setIconMenu(R.drawable.icon_booking_facility);
        menuJuristic8.setNameMenu(R.string.config_menu_juristic_facility);
        menuJuristic8.setDescMenu(R.string.config_menu_Juristic_desc_facility);
        menuJuristicList.add(menuJuristic8);

        MenuJuristic menuJuristic9 = new MenuJuristic();
        // Last entry; adding a menu means adding another block like this one before the return,
        // and its position in the code sets its position in the list.
        menuJuristic9.setKeyMenu("MENU_COVID_RESEARCH");
        menuJuristic9.setIconMenu(R.drawable.icon_covid_research);
        menuJuristic9.setNameMenu(R.string.config_menu_juristic_covid_research);
        menuJuristic9.setDescMenu(R.string.config_menu_Juristic_desc_covid_research);
        menuJuristicList.add(menuJuristic9);

        return menuJuristicList;
    }

}
