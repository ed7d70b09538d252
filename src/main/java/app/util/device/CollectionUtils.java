/*
 * Null-tolerant helpers for collections and arrays: emptiness checks, finding or removing the
 * first element a caller-supplied Matcher accepts, and joining elements into one delimited string
 * through a Transformer. A null input yields null, false or no action instead of an exception.
 */
package app.util.device;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;
import java.util.Iterator;

import app.callback.Transformer;

public final class CollectionUtils {
    public interface Matcher<E, T> {
        /**
         * determine whether {@code target} matches {@code key}
         *
         * @param key
         *         parameter
         * @param target
         *         object to match for
         * @return true if match, else false
         */
        boolean matches(E key, T target);
    }

    public static boolean isEmpty(@Nullable Collection collection) {
        return collection == null || collection.isEmpty();
    }

    @Nullable
    public static <E, T> T findFirstMatch(@Nullable E key, @Nullable Collection<T> collection, @NonNull Matcher<E, T> matcher) {
// A null key or a null or empty collection returns null at once, and the matcher is never called.
if (key == null || CollectionUtils.isEmpty(collection)) {
            return null;
        }

        // "First" means first in the collection's iterator order, so for unordered collections the
        // winner depends on that order.
        Iterator<T> iterator = collection.iterator();
        T target;
        while (iterator.hasNext()) {
            target = iterator.next();
            if (matcher.matches(key, target)) {
                return target;
            }
        }

        return null;
    }

    @Nullable
    public static <E, T> void removeFirstMatch(@Nullable E key, @Nullable Collection<T> collection, @NonNull Matcher<E, T> matcher) {
        if (key == null || CollectionUtils.isEmpty(collection)) {
            return;
        }

        Iterator<T> iterator = collection.iterator();
        T target;
        while (iterator.hasNext()) {
            target = iterator.next();
            if (matcher.matches(key, target)) {
                // Removing through the iterator avoids a ConcurrentModificationException from
                // standard collections; the break means only one element is removed even when
                // several match.
                iterator.remove();
                break;
            }
        }
    }

    public static <T> boolean isEmptyArray(@Nullable T[] array) {
        return array == null || array.length == 0;
    }

    @Nullable
    public static <T, R> String join(CharSequence delimiter, @Nullable Iterable<T> tokens, @NonNull Transformer<T, R> transform) {
        // Null tokens give null, while an empty Iterable gives "". Example: delimiter ", " over
        // [1, 2, 3] with a toString transform gives "1, 2, 3".
        if (tokens == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        Iterator<T> it = tokens.iterator();
        // The first element is appended without a delimiter, so delimiters appear only between
        // elements and never at the ends.
        if (it.hasNext()) {
            sb.append(transform.apply(it.next()));
            while (it.hasNext()) {
                sb.append(delimiter);
                sb.append(transform.apply(it.next()));
            }
        }

        return sb.toString();
    }

    @Nullable
    public static <T, R> String joinArray(CharSequence delimiter, @Nullable T[] tokens, @Nullable Transformer<T, R> transform) {
        if (tokens == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = tokens.length; i < len; i++) {
            T element = tokens[i];
            if (i != 0) {
                sb.append(delimiter);
            }
            // Unlike join, the transform may be null here; each element is then appended as
            // String.valueOf, so a null element becomes "null".
            if (transform != null) {
                sb.append(transform.apply(element));
            } else {
                sb.append(element);
            }
        }
        return sb.toString();
    }
}
