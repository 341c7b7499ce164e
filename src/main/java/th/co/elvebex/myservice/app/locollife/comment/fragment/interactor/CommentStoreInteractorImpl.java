/*
 * Implementation of the comment-store interactor that holds no state and defines no behaviour.
 */
package th.co.elvebex.myservice.app.locollife.comment.fragment.interactor;

public class CommentStoreInteractorImpl implements CommentStoreInteractor{

    public CommentStoreInteractorImpl() {
    }

}
