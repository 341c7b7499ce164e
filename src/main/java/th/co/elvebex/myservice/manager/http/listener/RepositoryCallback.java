package th.co.elvebex.myservice.manager.http.listener;

/**
 * Listener for one data-source call. T is the payload type that onSuccess receives.
 */
public interface RepositoryCallback<T>{

    /**
     * Successfully called from the data source.
     *
     * @param object the object from the data source
     */
    void onSuccess(T object);

    /**
     * Indicates the operation failed.
     *
     * @param cause the cause of the error
     */
    void onFailure(Throwable cause);

    void onPreExecute();

    void onPostExecute();

}
