// Stand-in for SeizeRecyclerView (com.github.wangjiegulu:seizerecyclerview); written from this project's callers.
package com.wangjie.seizerecyclerview.attacher;

/**
 * A function of one argument, e.g. an item to its view type.
 */
public interface Func1R<T, R> {
    R call(T t);
}
