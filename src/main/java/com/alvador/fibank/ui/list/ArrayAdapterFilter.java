/*
 * Provides an ArrayAdapter whose filter keeps items whose lowercase toString text contains the
 * lowercase query anywhere, not only at the start. The first filtering pass copies the adapter's
 * current items into mOriginalValues, and every later pass filters that copy. The filter's results
 * then replace the items the adapter shows.
 */
package com.alvador.fibank.ui.list;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class ArrayAdapterFilter<T> extends ArrayAdapter<T> {
	/**
	 * Guards mOriginalValues, which the filter reads in the background and copies under this lock.
	 */
	private final Object mLock = new Object();
    /**
     * Null until the first filtering pass. After that it stays fixed, so an empty query restores
     * the items present at that moment.
     */
    private ArrayList<T> mOriginalValues;
    private ArrayFilter mFilter;
	
	public ArrayAdapterFilter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
	}

	public ArrayAdapterFilter(Context context, int resource, List<T> objects) {
		super(context, resource, objects);
	}

	@Override
	public Filter getFilter() {
		if( mFilter == null) {
			mFilter = new ArrayFilter();
		}
		return mFilter;
	}
	
	private class ArrayFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();
			ArrayList<T> values;

			// Snapshot once, before the shown items are replaced by a filtered subset; otherwise
			// later passes would only narrow an already filtered list.
			if( mOriginalValues == null) {
				synchronized (mLock) {
					mOriginalValues = new ArrayList<T>();
					for (int index = 0; index < getCount(); index++) {
						mOriginalValues.add(index, getItem(index));
					}
				}
			}
			
			// Do the filtering with the filter string
			if (prefix == null || prefix.length() == 0) {
				synchronized (mLock) {
					values = new ArrayList<T>(mOriginalValues);
				}
				results.values = values;
				results.count = values.size();
			}
			else {
				String prefixString = prefix.toString().toLowerCase();
				synchronized (mLock) {
					// Works on a copy so the loop below never iterates the shared list while
					// holding the lock.
					values = new ArrayList<T>(mOriginalValues);
				}
				final int count = values.size();
				final ArrayList<T> newValues = new ArrayList<T>();

				for (int i = 0; i < count; i++) {
					final T value = values.get(i);
					// Example: the query "BA" becomes "ba" and keeps "Main Bank", because "main
					// bank" contains "ba".
					String stringVal = value.toString().toLowerCase();
					if( !stringVal.contains(prefixString)) {
						String[] words = stringVal.split(" ");
						for( String w : words) {
							if( w.contains(prefixString)) {
								newValues.add(value);
								break;
							}
						}
					} else {
						newValues.add(value);
					}
				}

				results.values = newValues;
				results.count = newValues.size();
			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// The matches replace the shown items. An empty result invalidates the list; any match
			// just notifies a change.
			clear();
			// The unchecked cast holds because performFiltering always stores an ArrayList<T> in
			// results.values.
			addAll((List<T>) results.values);
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
		
	}
}
