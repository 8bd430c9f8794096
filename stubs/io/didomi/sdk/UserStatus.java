/*
 * Stand-in for io.didomi.sdk.UserStatus (Didomi consent management SDK).
 * Why: the Didomi SDK is not served by the Maven registry here (no version resolves). This
 * stand-in becomes ready after initialize, keeps the user's consent and vendor choices (in the
 * app's shared preferences) and shows its notice and preferences as plain dialogs. Only the
 * members the app calls. (src/main/java/io/didomi/sdk/l1.kt, a piece of the real SDK's
 * internals, stays out of the build.)
 */
package io.didomi.sdk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A snapshot of the user's choices: the vendors enabled.
 */
public class UserStatus {

    private final Vendors vendors;

    UserStatus(Set<String> enabledVendors) {
        this.vendors = new Vendors(new Ids(enabledVendors));
    }

    public Vendors getVendors() {
        return vendors;
    }

    public static class Vendors {

        private final Ids global;

        Vendors(Ids global) {
            this.global = global;
        }

        /**
         * The vendors' status over all purposes.
         */
        public Ids getGlobal() {
            return global;
        }
    }

    public static class Ids {

        private final Set<String> enabled;

        Ids(Set<String> enabled) {
            this.enabled = Collections.unmodifiableSet(new HashSet<>(enabled));
        }

        public Set<String> getEnabled() {
            return enabled;
        }
    }
}
