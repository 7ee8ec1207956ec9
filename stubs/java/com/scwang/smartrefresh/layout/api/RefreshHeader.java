// Stand-in for SmartRefreshLayout 1.x RefreshHeader (not served): marks a view shown while refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
