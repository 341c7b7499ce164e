// Stand-in for Realm's io.realm.RealmList: a plain list of models (unmanaged, as the code builds it).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
