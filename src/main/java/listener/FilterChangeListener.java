package listener;

import adapters.FilterAdapter;

public interface FilterChangeListener {
    void onFilterSelected(FilterAdapter.FilterItem item, int index, FilterAdapter adapter);
}
