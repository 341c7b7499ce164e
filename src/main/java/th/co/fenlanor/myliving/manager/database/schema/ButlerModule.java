package th.co.fenlanor.myliving.manager.database.schema;

import io.realm.annotations.RealmModule;

import th.co.fenlanor.myliving.manager.database.model.Credential;
import th.co.fenlanor.myliving.manager.database.model.PackageModel;
import th.co.fenlanor.myliving.manager.database.model.ReserveData;
import th.co.fenlanor.myliving.manager.database.model.Service;

/**
 * The Realm schema of the app's database.
 */
@RealmModule(classes = {Credential.class, PackageModel.class, ReserveData.class, Service.class})
public class ButlerModule {
}
