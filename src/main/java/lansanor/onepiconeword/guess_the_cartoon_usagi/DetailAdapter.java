/*
 * Adapter for a pack's level grid. It reuses recycled cells and loads each item's picture through
 * the shared ImageLoader from the APK assets. The label shows either a solved mark or the level's
 * position.
 */
package lansanor.onepiconeword.guess_the_cartoon_usagi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Grid cells of a pack: the level's picture from the assets and whether it is solved.
 */
public class DetailAdapter extends ArrayAdapter<DetailItem> {
	private final int resource;

	public DetailAdapter(Context context, int resource, List<DetailItem> items) {
		super(context, resource, items);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			// Passing the parent with attachToRoot false gives the cell the grid's layout params
			// without adding it to the grid twice.
			v = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		DetailItem item = getItem(position);
		ImageView image = v.findViewById(R.id.image);
		ImageLoader.getInstance().displayImage("assets://" + item.getImage(), image);
		TextView label = v.findViewById(R.id.label);
		// Unsolved cells show a 1-based number, so position 0 shows "1".
		label.setText(item.isSolved() ? "SOLVED" : String.valueOf(position + 1));
		return v;
	}
}
