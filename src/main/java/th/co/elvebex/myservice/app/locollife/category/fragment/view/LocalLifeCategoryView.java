/*
 * The callbacks the presenter uses to hand the fragment either a loaded category or an error
 * message.
 */
package th.co.elvebex.myservice.app.locollife.category.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.elvebex.myservice.pojo.dao.locallifecategory.LocalLifeCategory;

public interface LocalLifeCategoryView  extends BaseView {

    void setLocalLifeCategory(LocalLifeCategory response);

    @Override
    void showError(String msg);
}
