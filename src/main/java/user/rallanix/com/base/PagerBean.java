/*
 * Holds paging numbers; processingData copies pageNo and pageCount into the activity's counters.
 */
package user.rallanix.com.base;

/**
 * 分页
 */

public class PagerBean {
    public int totalCount;
    public int pageCount;
    public int pageNo;
}
