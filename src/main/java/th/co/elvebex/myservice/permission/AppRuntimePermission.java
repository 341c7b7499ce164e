/*
 * Holds the Callback interface that both permission helpers report through.
 */
package th.co.elvebex.myservice.permission;

public class AppRuntimePermission {

    public interface Callback {

        void permissionGranted();

        void permissionRefused();
    }
}
