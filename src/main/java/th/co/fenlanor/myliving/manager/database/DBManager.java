/*
 * Lazily created singleton that configures the default Realm and wraps reads and writes for two
 * stored types: key/value credentials and package models with a quantity. initialConfig has to run
 * before anything uses the default Realm, clean included. Most methods take a caller-supplied
 * Realm and make their writes inside executeTransaction, so the caller owns that Realm's thread
 * and lifetime, and query results stay tied to it.
 */
package th.co.fenlanor.myliving.manager.database;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.database.migrate.ButlerMigration;
import th.co.fenlanor.myliving.manager.database.model.Credential;
import th.co.fenlanor.myliving.manager.database.model.PackageModel;
import th.co.fenlanor.myliving.manager.database.schema.ButlerModule;

public class DBManager {

    private static DBManager instance;

    private DBManager(){

    }

    public static DBManager getInstance() {
        if (instance == null) {
            instance = new DBManager();
        }

        return instance;
    }

    private Context mContext;

    {
        // Runs when the instance is built, so Contextor must already hold a context on the first
        // getInstance call.
        mContext = Contextor.getInstance().getContext();
    }

    public void initialConfig() {
        Realm.init(mContext);
        // Version 2 with ButlerMigration: an existing file at a lower version is upgraded on open.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("th.co.fenlanor.myspace.app.realm")
                .schemaVersion(2)
                .addModule(new ButlerModule())
                .migration(new ButlerMigration())
                .build();

        Realm.setDefaultConfiguration(config);
    }

    public void setCredential(Realm realm, String key, String value) {
        // copyToRealmOrUpdate needs a primary key on Credential; a stored credential with the same
        // key is overwritten.
        realm.executeTransaction(realm1 -> {
            Credential credential = new Credential.Builder()
                    .setKey(key)
                    .setValue(value)
                    .create();

            realm1.copyToRealmOrUpdate(credential);
        });
    }

    public Credential getCredential(Realm realm, String key) {
        // Returns null when no credential matches.
        return realm.where(Credential.class).equalTo("key", key).findFirst();
    }

    /**
     * Sets the quantity instead of adding to it: stored quantity 3, called with 5, ends at 5, not
     * 8. An existing stored package is reused; otherwise a new one is built from model's fields.
     */
    public void savePackageInSessionWithoutIncreaseQuantity(Realm realm, PackageModel model, int quantity) {
        PackageModel packageModel = getPackageModel(realm, model.getPackageId());

        if (packageModel == null) {
            packageModel = new PackageModel.Builder()
                    .setPackageId(model.getPackageId())
                    .setServiceId(model.getServiceId())
                    .setPackageDesc(model.getPackageDesc())
                    .setPackageImage(model.getPackageImage())
                    .setPackageImageResource(model.getPackageImageResource())
                    .setPackageMinPrice(model.getPackageMinPrice())
                    .setPackagePrice(model.getPackagePrice())
                    .setPackageQuantity(quantity)
                    .setLaundryServiceId(model.getLaundryServiceId())
                    .createPackage();
        }

        PackageModel finalPackageModel = packageModel;

        // The quantity setter runs inside the transaction because a stored package can only be
        // changed during a write.
        realm.executeTransaction(realm1 -> {
            finalPackageModel.setPackageQuantity(quantity);

            realm1.copyToRealmOrUpdate(finalPackageModel);
        });
    }

    public void updatePackageModels(Realm realm, List<PackageModel> packageModels) {
        // insertOrUpdate writes each model, replacing stored ones with matching primary keys.
        realm.executeTransaction(realm1 -> {
            RealmList<PackageModel> packageList = new RealmList<>();
            packageList.addAll(packageModels);

            realm1.insertOrUpdate(packageList);
        });
    }

    public void deletePackageModel(Realm realm, PackageModel packageModel) {
        realm.executeTransaction(realm1 -> {
            // Deletes every package with that packageId; no match means nothing happens.
            realm1.where(PackageModel.class).equalTo("packageId", packageModel.getPackageId()).findAll().deleteAllFromRealm();
        });
    }

    public void updatePackageModel(Realm realm, PackageModel packageModel, int quantity) {
        // Setting inside the transaction lets this work for a package already stored in Realm as
        // well as for one not yet stored.
        realm.executeTransaction(realm1 -> {
            packageModel.setPackageQuantity(quantity);
            realm1.copyToRealmOrUpdate(packageModel);
        });
    }

    public PackageModel getPackageModel(Realm realm, String packageId) {
        // Returns null when no package has that id.
        return realm.where(PackageModel.class).equalTo("packageId", packageId).findFirst();
    }

    public RealmResults<PackageModel> getPackageModels(Realm realm) {
        return realm.where(PackageModel.class).findAll();
    }

    public RealmResults<PackageModel> getPackageModelsByServiceId(Realm realm, int serviceId) {
        return realm.where(PackageModel.class).equalTo("serviceId", serviceId).findAll();
    }

    public void clearPackageInSession(Realm realm) {
        // Keeps packages of services 22, 23 and 24
        realm.executeTransaction(realm1 -> {
            // Packages of every other service are deleted in one transaction.
            realm1.where(PackageModel.class)
                    .notEqualTo("serviceId", 22)
                    .notEqualTo("serviceId", 23)
                    .notEqualTo("serviceId", 24)
                    .findAll()
                    .deleteAllFromRealm();
        });
    }

    public void clearPackageModelsByServiceId(Realm realm, int serviceId) {
        realm.executeTransaction(realm1 -> {
            realm1.where(PackageModel.class).equalTo("serviceId", serviceId).findAll().deleteAllFromRealm();
        });
    }

    public void deletePackageByServiceId(Realm realm, int serviceId) {
        realm.executeTransaction(realm1 -> {
            // Same effect as clearPackageModelsByServiceId, written as query then delete.
            RealmResults<PackageModel> packageModels = realm1.where(PackageModel.class).equalTo("serviceId", serviceId).findAll();
            packageModels.deleteAllFromRealm();
        });
    }

    public void clean() {
        // Uses the default configuration, so initialConfig must have run first.
        Realm realm = Realm.getDefaultInstance();
        // The wipe of every stored object runs asynchronously; this method returns without waiting
        // for it.
        realm.executeTransactionAsync(realm1 -> {
            realm1.deleteAll();
        });
        realm.close();
    }
}
