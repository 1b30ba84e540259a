package com.velnonia.magicgame;

/**
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.velnonia.magicgame.permission.C2D_MESSAGE";
    }
}
