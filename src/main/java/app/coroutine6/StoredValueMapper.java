package app.coroutine6;

/**
 * Two-way mapper: fromStored reads a stored value back, toStored turns a value into its stored form.
 */
public interface StoredValueMapper<S, T> {
    T fromStored(S rs);

    S toStored(T e);
}
