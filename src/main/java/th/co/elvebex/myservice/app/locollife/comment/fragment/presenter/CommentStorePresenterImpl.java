/*
 * Presenter for the comment-store screen that keeps a reference to its view and builds its own
 * interactor. It calls neither of them, so the view gets no callbacks from this class.
 */
package th.co.elvebex.myservice.app.locollife.comment.fragment.presenter;

import io.realm.Realm;

import th.co.elvebex.myservice.app.locollife.comment.fragment.interactor.CommentStoreInteractor;
import th.co.elvebex.myservice.app.locollife.comment.fragment.interactor.CommentStoreInteractorImpl;
import th.co.elvebex.myservice.app.locollife.comment.fragment.view.CommentStoreView;

public class CommentStorePresenterImpl implements CommentStorePresenter{

    private CommentStoreView rootView;
    private CommentStoreInteractor interactor;

    /**
     * Only the view is taken from the caller; the interactor is always constructed here, not
     * injected.
     */
    public CommentStorePresenterImpl(Realm realm, CommentStoreView rootView) {
        this.rootView = rootView;
        this.interactor = new CommentStoreInteractorImpl();
    }
}
