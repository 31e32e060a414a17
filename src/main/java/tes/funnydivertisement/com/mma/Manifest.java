/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package tes.funnydivertisement.com.mma;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "tes.funnydivertisement.com.mma.permission.C2D_MESSAGE";
    }
}
