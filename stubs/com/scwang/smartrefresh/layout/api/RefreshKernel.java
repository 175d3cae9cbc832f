// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by any registry): only the members this project calls.
package com.scwang.smartrefresh.layout.api;

/** What a header/footer may ask of its layout. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
