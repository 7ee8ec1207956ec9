/*
 * Holds the app's custom permission name as a string constant for code references.
 */
package user.rallanix.com;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "user.rallanix.com.permission.MIPUSH_RECEIVE";
  }
}
