package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stands in for the refresh callback the data-binding processor generates for a
 * SwipeRefreshLayout: it hands a refresh on to its binding.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshHandler mListener;

    public RefreshListener(RefreshHandler listener) {
        mListener = listener;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh();
    }

    public interface RefreshHandler {
        void onRefresh();
    }
}
