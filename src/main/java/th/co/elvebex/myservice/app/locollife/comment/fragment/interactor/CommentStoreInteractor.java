/*
 * Interactor contract for the comment-store screen; it declares no methods.
 */
package th.co.elvebex.myservice.app.locollife.comment.fragment.interactor;

public interface CommentStoreInteractor {
}
