// Stand-in for SeizeRecyclerView (com.github.wangjiegulu:seizerecyclerview); written from this project's callers.
package com.wangjie.seizerecyclerview;

/**
 * Where a row of a BaseRecyclerAdapter stands in the seize adapter that owns it.
 */
public class SeizePosition {
    final int seizeAdapterIndex;
    private final int subPosition;

    SeizePosition(int seizeAdapterIndex, int subPosition) {
        this.seizeAdapterIndex = seizeAdapterIndex;
        this.subPosition = subPosition;
    }

    /**
     * The row's position within its seize adapter.
     */
    public int getSubPosition() {
        return subPosition;
    }

    /**
     * The row's position in its seize adapter's list. The seize adapters here have no header
     * rows, so it is the sub position.
     */
    public int getSubSourcePosition() {
        return subPosition;
    }
}
