/*
 * Declares no members of its own and only extends BaseBeans.
 */
package user.rallanix.com.bean;

public class SearchFridenBean extends BaseBeans {
}
