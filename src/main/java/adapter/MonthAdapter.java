package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Shows each month name as one grid cell. The cells take no clicks themselves, so a tap reaches
 * the grid's OnItemClickListener.
 */
public class MonthAdapter extends ArrayAdapter<String> {

    public MonthAdapter(Context context, String[] monthNames) {
        super(context, android.R.layout.simple_list_item_1, monthNames);
    }
}
