// Stand-in for SmartRefreshLayout 1.x RefreshFooter (not served): marks a view shown while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
