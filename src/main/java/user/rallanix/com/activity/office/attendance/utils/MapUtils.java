/*
 * Declares an empty utility class with no fields or methods.
 */
package user.rallanix.com.activity.office.attendance.utils;

public class MapUtils {
}
