package app.callback;

import com.pridatra.reader.util.usage.Func0R;
import com.pridatra.reader.util.usage.Lazy;

/**
 * A value built by its supplier on the first get(), then kept.
 */
public class LazyValue<T> extends Lazy<T> {

    public LazyValue(boolean sync, final ResultSupplier<T> supplier) {
        super(sync, new Func0R<T>() {
            @Override
            public T call() {
                return supplier.get();
            }
        });
    }

    public LazyValue(ResultSupplier<T> supplier) {
        this(true, supplier);
    }
}
