/*
 * Builds each par-score list row from the over number with an ordinal suffix, followed by one
 * padded score for each non-null wicket list. The ArrayAdapter is backed by parScoreList9, so the
 * number of rows comes from that list. oversList and every other non-null list must hold at least
 * that many entries, or get(position) throws.
 */
package com.ixsatra.android.duckworthlewis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class CustomAdapter extends ArrayAdapter<Integer>{
	Context context;
	List<Integer> parScoreList0;
	List<Integer> parScoreList1;
	List<Integer> parScoreList2;
	List<Integer> parScoreList3;
	List<Integer> parScoreList4;
	List<Integer> parScoreList5;
	List<Integer> parScoreList6;
	List<Integer> parScoreList7;
	List<Integer> parScoreList8;
	List<Integer> parScoreList9;
	Object[] parScoreLists;
	List<Integer> oversList;

	// four spaces that we will put after each run.
	static final String DELIMITER = "    ";

	// the public constructor
	public CustomAdapter(Context context, List<Integer> oversList,
			List<Integer> parScoreList0, List<Integer> parScoreList1,
			List<Integer> parScoreList2, List<Integer> parScoreList3,
			List<Integer> parScoreList4, List<Integer> parScoreList5,
			List<Integer> parScoreList6, List<Integer> parScoreList7,
			List<Integer> parScoreList8, List<Integer> parScoreList9) {
		// this is the constructor of the super-class.
		super(context, R.layout.list_layout, parScoreList9);

		// assigning the values.
		this.context = context;
		this.parScoreList0 = parScoreList0;
		this.parScoreList1 = parScoreList1;
		this.parScoreList2 = parScoreList2;
		this.parScoreList3 = parScoreList3;
		this.parScoreList4 = parScoreList4;
		this.parScoreList5 = parScoreList5;
		this.parScoreList6 = parScoreList6;
		this.parScoreList7 = parScoreList7;
		this.parScoreList8 = parScoreList8;
		this.parScoreList9 = parScoreList9;
		// Keeps the ten lists in wicket order, from 0 to 9, so getView can walk them with one
		// loop.
		parScoreLists = new Object[] { parScoreList0, parScoreList1, parScoreList2,
				parScoreList3, parScoreList4, parScoreList5, parScoreList6,
				parScoreList7, parScoreList8, parScoreList9 };
		this.oversList = oversList;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		String allParscoresWithDelimiter = "";
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and convertView is not used.
		rowView = inflater.inflate(R.layout.list_layout, parent, false);
		TextView oversTV = (TextView) rowView.findViewById(R.id.listOvers);
		TextView runsTV = (TextView) rowView.findViewById(R.id.listParScore);
		
		// add the suffix of 'st', 'nd', 'rd' etc.
		String suffix;
		// Only the listed over numbers get "st", "nd" or "rd". For example, 22 becomes "22nd over"
		// and 12 falls to the default, giving "12th over".
		switch(oversList.get(position)){
		case 1:
		case 21:
		case 31:
		case 41:
			suffix = "st over";
			break;
		case 2:
		case 22:
		case 32:
		case 42:
			suffix = "nd over";
			break;
		case 3:
		case 23:
		case 33:
		case 43:
			suffix = "rd over";
			break;
		default:
			suffix = "th over";
		
		}
		
		
		oversTV.setText(oversList.get(position) + suffix);

		
		for (int i = 0; i < parScoreLists.length; i++) {
			// Null lists are skipped, so a row has one column per wicket list that was passed in.
			if (parScoreLists[i] != null) {
				String pScore = String
						.valueOf(((List<Integer>) parScoreLists[i]).get(position));
				// Short scores are padded to five characters before the four-space delimiter: 7
				// becomes "7" plus 8 spaces and 45 becomes "45" plus 7 spaces. Three-character
				// values such as 123 get only the delimiter, and longer values are not padded.
				if (pScore.length() == 1) {
					pScore += CustomAdapter.DELIMITER;
				} else if (pScore.length() == 2) {
					pScore += "   ";
				} else if (pScore.length() == 3) {
					// just leave it
				}
				allParscoresWithDelimiter = allParscoresWithDelimiter + pScore
						+ CustomAdapter.DELIMITER;
			}
		}
		runsTV.setText(allParscoresWithDelimiter);

		return rowView;
	}


}	// Custom array adapter class ends here.
