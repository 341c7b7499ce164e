// Stand-in for Realm's io.realm.RealmQuery: the conditions the code runs on the in-memory store, ANDed.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return condition(fieldName, value, false);
    }

    /**
     * Each get or size of the returned results calls matches again, a new scan of every stored row
     * under Realm.LOCK, unlike Realm's own results, which do not run the query anew on each
     * access.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** Returns null when no row matches. */
    public E findFirst() {
        List<E> rows = matches();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> condition(String fieldName, Object value, boolean equal) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> Objects.equals(Realm.read(field, row), value) == equal);
        return this;
    }

    Realm realm() {
        return realm;
    }

    Class<E> modelClass() {
        return clazz;
    }

    /** The managed rows that meet every condition, in insertion order. */
    List<E> matches() {
        List<E> result = new ArrayList<>();
        synchronized (Realm.LOCK) {
            for (RealmObject row : realm.rows(clazz)) {
                if (conditions.stream().allMatch(c -> c.test(row))) {
                    result.add(clazz.cast(row));
                }
            }
        }
        return result;
    }
}
