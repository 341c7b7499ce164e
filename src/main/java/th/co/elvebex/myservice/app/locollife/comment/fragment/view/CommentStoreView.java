/*
 * View callbacks for the comment-store screen; its only callback reports an error message.
 */
package th.co.elvebex.myservice.app.locollife.comment.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;

public interface CommentStoreView extends BaseView {

    @Override
    void showError(String msg);
}
