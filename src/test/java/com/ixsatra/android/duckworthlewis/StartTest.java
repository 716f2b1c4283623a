/*
 * Checks that the app opens on a screen of three titled tabs whose first tab is a child activity
 * showing 50 overs, then opens MydatabaseDLtable and checks its row count and a value at each end.
 */
package com.ixsatra.android.duckworthlewis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void tabScreenHoldsThreeTabsAndTheFirstInningsLoadsTheTable() {
		FirstInningsActivity first = startApp();
		TabWidget tabs = home.getTabHost().getTabWidget();
		assertEquals(3, tabs.getTabCount());
		String[] titles = { "1st Innings", "2nd Innings", "About" };
		for (int i = 0; i < 3; i++) {
			assertEquals(titles[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
		}
		// This holds only because the TabShadows classes let TabHost build real child activities
		// with mParent set.
		assertSame(home, first.getParent());
		assertEquals("50", text(first, R.id.matchoversTextView));

		MydatabaseDLtable table = new MydatabaseDLtable(first);
		table.open();
		assertEquals(301, table.getRowCount());
		// Each cursor is moved to its first result before reading; the first and last rows are
		// read by passing 1 and 301.
		Cursor top = table.selectRow(1);
		top.moveToFirst();
		assertEquals(100.0, top.getDouble(0), 0);
		top.close();
		Cursor end = table.selectRow(301);
		end.moveToFirst();
		assertEquals(0.0, end.getDouble(9), 0);
		end.close();
		table.close();
	}
}
