// Stand-in for Realm's io.realm.RealmResults: the live result of a query on the in-memory store; each read
// runs the query again, so it shows later writes.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.matches().get(index);
    }

    @Override
    public int size() {
        return query.matches().size();
    }

    public boolean deleteAllFromRealm() {
        Realm realm = query.realm();
        realm.checkInTransaction();
        synchronized (Realm.LOCK) {
            List<E> rows = query.matches();
            realm.rows(query.modelClass()).removeAll(rows);
            return !rows.isEmpty();
        }
    }
}
