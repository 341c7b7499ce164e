/*
 * Realm record that stores a service date under a unique primary key.
 */
package th.co.fenlanor.myliving.manager.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ReserveData extends RealmObject {

    @PrimaryKey
    private String key;
    private Date serviceDate;

    public ReserveData(){}

}
