package garvaria.science.electronconfiglite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each element of the list as one row with its atomic number, symbol and name.
 */
public class ElementsAdapter extends ArrayAdapter<Element> {

	private final int resource;

	public ElementsAdapter(Context context, int resource, List<Element> elements) {
		super(context, resource, elements);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		Element element = getItem(position);
		((TextView) row.findViewById(R.id.row_atomic_number)).setText(String.valueOf(element.getAtomicNumber()));
		((TextView) row.findViewById(R.id.row_symbol)).setText(element.getSymbol());
		((TextView) row.findViewById(R.id.row_name)).setText(element.getName());
		return row;
	}
}
