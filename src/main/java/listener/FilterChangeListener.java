package listener;

import adapters.FilterAdapter;

/**
 * Told which adjustment of a FilterAdapter was picked.
 */
public interface FilterChangeListener {
    void onFilterSelected(FilterAdapter.FilterItem item, int index, FilterAdapter adapter);
}
