// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by any registry here): an adapter
// that implements this gets a load-more footer.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
