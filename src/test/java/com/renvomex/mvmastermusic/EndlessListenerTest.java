/*
 * These tests check when MV_EndlessListener calls onLoadMore, using real staggered, grid and
 * linear layout managers on a 300 by 300 px RecyclerView with 100 px rows. Recorder passes each
 * manager type to the matching superclass constructor and logs the requested page numbers into
 * pages. list() builds and lays out a list of count items. loads() clears pages, fires one
 * downward scroll event and returns how many loads were requested. The adapter reads count on
 * every query, so changing count and notifying resizes the list in place.
 */
package com.renvomex.mvmastermusic;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MV_EndlessListener on real layout managers: a 300 px list of 100 px rows shows three rows.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessListenerTest {

    /**
     * Filled by Recorder in call order and cleared by loads() or by the resizing loop after each
     * read.
     */
    private final List<Integer> pages = new ArrayList<>();
    /**
     * The adapter reads this on every getItemCount call, so assigning it resizes the current list.
     */
    private int count;

    private class Recorder extends MV_EndlessListener {
        Recorder(StaggeredGridLayoutManager m) {
            super(m);
        }

        Recorder(GridLayoutManager m) {
            super(m);
        }

        Recorder(LinearLayoutManager m) {
            super(m);
        }

        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            pages.add(page);
        }
    }

    private RecyclerView list(RecyclerView.LayoutManager manager, int items) {
        count = items;
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return count;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                // The fixed 100 px height fits exactly three rows into the 300 px viewport: items
                // 0 to 2 in a list, 0 to 5 across two spans, 0 to 8 across three.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        });
        layout(list);
        return list;
    }

    private void layout(RecyclerView list) {
        // Layout must run after each data change so the manager's last visible position is current
        // before onScrolled reads it.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
    }

    private int loads(RecyclerView list, MV_EndlessListener listener) {
        pages.clear();
        // The listener is called directly with a small downward dy; nothing scrolls, so the
        // visible rows stay the ones from layout.
        listener.onScrolled(list, 0, 10);
        return pages.size();
    }

    @Test
    public void aPageLoadsWhenTheLastVisibleItemIsWithinFiveRowsOfSpansOfTheEnd() {
        // Two spans, last visible item 5: threshold 10, so 15 items wait and 14 load.
        StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Each pair pins the boundary: a load happens when last visible plus threshold exceeds the
        // count, so 5 + 10 = 15 is above 14 but not above 15.
        assertEquals(0, loads(list(staggered, 15), new Recorder(staggered)));
        // A fresh manager is needed for each list because a layout manager can be attached to only
        // one RecyclerView.
        staggered = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        assertEquals(1, loads(list(staggered, 14), new Recorder(staggered)));
        // Three spans, last visible item 8: threshold 15.
        GridLayoutManager grid = new GridLayoutManager(RuntimeEnvironment.getApplication(), 3);
        assertEquals(0, loads(list(grid, 23), new Recorder(grid)));
        grid = new GridLayoutManager(RuntimeEnvironment.getApplication(), 3);
        assertEquals(1, loads(list(grid, 22), new Recorder(grid)));
        // A plain list, last visible item 2: threshold 5.
        LinearLayoutManager linear = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        assertEquals(0, loads(list(linear, 7), new Recorder(linear)));
        linear = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        assertEquals(1, loads(list(linear, 6), new Recorder(linear)));
    }

    @Test
    public void itLoadsOncePerGrowthAndStartsAgainFromPageOneWhenTheListShrinks() {
        LinearLayoutManager linear = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        RecyclerView list = list(linear, 6);
        Recorder listener = new Recorder(linear);
        List<Integer> seen = new ArrayList<>();
        int[] sizes = {6, 6, 10, 4};
        for (int size : sizes) {
            // The list is resized through the shared count and then laid out again, so the
            // listener sees the new total with the same three rows visible.
            count = size;
            list.getAdapter().notifyDataSetChanged();
            layout(list);
            listener.onScrolled(list, 0, 10);
            // This step's pages are copied before clearing, so seen keeps every call in step
            // order.
            seen.addAll(pages);
            pages.clear();
        }
        // 6: page 1; 6 again: waits for growth; 10: out of reach; 4 (new data): page 1 again.
        assertEquals(Arrays.asList(1, 1), seen);
    }
}
