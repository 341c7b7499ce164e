// Stand-in for the Facebook SDK's CallbackManager (com.facebook:facebook-core). It holds the
// login callback that LoginManager registers; activity results carry no Facebook login here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns whether the result belonged to a Facebook request; none do here. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }

    /** The manager behind Factory.create: keeps the callback registered on it. */
    final class CallbackManagerImpl implements CallbackManager {
        private FacebookCallback<?> loginCallback;

        public void setLoginCallback(FacebookCallback<?> callback) {
            loginCallback = callback;
        }

        public FacebookCallback<?> getLoginCallback() {
            return loginCallback;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    }
}
