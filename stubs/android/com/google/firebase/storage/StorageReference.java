// Stand-in for firebase-storage's StorageReference (not served here): a path on the stand-in
// server's storage. Uploads send the file's bytes; download URLs are served by that server.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.standin.Loopback;

import java.io.FileInputStream;
import java.io.InputStream;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String p = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(p);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(Loopback.task(() -> {
            InputStream in = uri.getScheme() == null || "file".equals(uri.getScheme())
                    ? new FileInputStream(uri.getPath())
                    : Loopback.context().getContentResolver().openInputStream(uri);
            Loopback.bytes("POST", "storage/upload/" + Loopback.encodePath(path), Loopback.readAll(in), "application/octet-stream");
            return new UploadTask.TaskSnapshot(this);
        }));
    }

    /** Fails when nothing was uploaded at this path. */
    public Task<Uri> getDownloadUrl() {
        return Loopback.task(() -> Uri.parse(Loopback.json("GET", "storage/url/" + Loopback.encodePath(path), null)
                .getAsJsonObject().get("downloadUrl").getAsString()));
    }
}
