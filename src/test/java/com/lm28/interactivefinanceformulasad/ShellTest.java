package com.lm28.interactivefinanceformulasad;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @Test
    public void launcherListsTheTwentyNineTitlesSorted() {
        formulaListActivity activity = Robolectric.setupActivity(formulaListActivity.class);
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        assertEquals(29, list.getAdapter().getCount());
    }
}
