package th.co.fenlanor.myliving.pojo.dao.activity;

/**
 * One entry of a chat activity's listActivityUser; no field of it is read.
 */
public class ListActivityUser {
}
