/*
 * Turns each item selection reported through data binding into a call on one Listener, tagged with
 * the source id fixed at construction, so a single listener can tell its sources apart.
 */
package com.restaurant.delazouch.generated.callback;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class OnItemSelected implements AdapterViewBindingAdapter.OnItemSelected {
    final Listener mListener;
    final int mSourceId;
    public OnItemSelected(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Passes every argument through unchanged after the stored id; the listener must be
        // non-null by the time a selection fires.
        mListener._internalCallbackOnItemSelected(this.mSourceId , parent, view, position, id);
    }

    public interface Listener {
        void _internalCallbackOnItemSelected(int sourceId, AdapterView parent, View view, int position, long id);
    }
}
