/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package com.velralia.online.fotoonline;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.velralia.online.fotoonline.permission.C2D_MESSAGE";
  }
}
