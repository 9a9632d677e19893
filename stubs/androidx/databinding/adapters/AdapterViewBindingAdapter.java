// Stand-in for androidx.databinding:databinding-adapters (served by no registry here): the one interface used.
package androidx.databinding.adapters;

import android.view.View;
import android.widget.AdapterView;

public class AdapterViewBindingAdapter {
    public interface OnItemSelected {
        void onItemSelected(AdapterView parent, View view, int position, long id);
    }
}
