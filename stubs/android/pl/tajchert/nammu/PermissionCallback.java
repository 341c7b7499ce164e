// Stand-in for Nammu's PermissionCallback (com.github.tajchert:nammu, not served).
package pl.tajchert.nammu;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
