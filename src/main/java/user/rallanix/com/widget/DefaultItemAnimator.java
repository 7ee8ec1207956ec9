/*
 * The support library's default RecyclerView item animator, unchanged, under this package.
 */
package user.rallanix.com.widget;

public class DefaultItemAnimator extends android.support.v7.widget.DefaultItemAnimator {
}
