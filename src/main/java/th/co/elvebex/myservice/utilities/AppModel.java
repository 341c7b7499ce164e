/*
 * Serializes any subclass instance to JSON through LoganSquare and returns null if an IOException
 * occurs.
 */
package th.co.elvebex.myservice.utilities;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public class AppModel {
    public String toJson() {
        try {
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            return null;
        }
    }
}
