/*
 * Turns an int index into a mapped list element. invoke unboxes the argument, and getItem fetches
 * items.get(i), passes it to mapper and returns whatever mapper returns. Every kind value takes an
 * identical branch in both methods, so kind never changes the result. For example, with items [a,
 * b, c], invoke(1) returns mapper.invoke(b).
 */
package app.coursepage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedInvoker extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Branch selector copied from the constructor. Kinds 0 to 21 and any other value all run the
     * same code.
     */
    public final int kind;
    /**
     * Called once per invoke on the single fetched element. A null element reaches it unchanged.
     */
    public final Function1 mapper;
    /**
     * The list is stored by reference, so changes made to it later are seen by later calls.
     */
    public final List items;

    /**
     * Takes items before mapper, the reverse of the field order.
     */
    public IndexedInvoker(int kind, List items, Function1 mapper) {
        super(1);
        this.kind = kind;
        this.mapper = mapper;
        this.items = items;
    }

    /**
     * i must lie in 0 to items.size() - 1, or List.get throws IndexOutOfBoundsException before
     * mapper runs. With three items, both 3 and -1 throw.
     */
    public final Object getItem(int i) {
        switch (this.kind) {
            case 0:
                return this.mapper.invoke(this.items.get(i));
            case 1:
                return this.mapper.invoke(this.items.get(i));
            case 2:
                return this.mapper.invoke(this.items.get(i));
            case 3:
                return this.mapper.invoke(this.items.get(i));
            case 4:
                return this.mapper.invoke(this.items.get(i));
            case 5:
                return this.mapper.invoke(this.items.get(i));
            case 6:
                return this.mapper.invoke(this.items.get(i));
            case 7:
                return this.mapper.invoke(this.items.get(i));
            case 8:
                return this.mapper.invoke(this.items.get(i));
            case 9:
                return this.mapper.invoke(this.items.get(i));
            case 10:
                return this.mapper.invoke(this.items.get(i));
            case 11:
                return this.mapper.invoke(this.items.get(i));
            case 12:
                return this.mapper.invoke(this.items.get(i));
            case 13:
                return this.mapper.invoke(this.items.get(i));
            case 14:
                return this.mapper.invoke(this.items.get(i));
            case 15:
                return this.mapper.invoke(this.items.get(i));
            case 16:
                return this.mapper.invoke(this.items.get(i));
            case 17:
                return this.mapper.invoke(this.items.get(i));
            case 18:
                return this.mapper.invoke(this.items.get(i));
            case 19:
                return this.mapper.invoke(this.items.get(i));
            case 20:
                return this.mapper.invoke(this.items.get(i));
            case 21:
                return this.mapper.invoke(this.items.get(i));
            // Every kind above 21 lands here and does the same as the numbered cases.
            default:
                return this.mapper.invoke(this.items.get(i));
        }
    }

    /**
     * The argument must be a non-null Number. intValue truncates, so a Double of 2.9 selects index
     * 2. A Long of 4294967296 wraps to 0 before the bounds check.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return getItem(((Number) obj).intValue());
            case 1:
                return getItem(((Number) obj).intValue());
            case 2:
                return getItem(((Number) obj).intValue());
            case 3:
                return getItem(((Number) obj).intValue());
            case 4:
                return getItem(((Number) obj).intValue());
            case 5:
                return getItem(((Number) obj).intValue());
            case 6:
                return getItem(((Number) obj).intValue());
            case 7:
                return getItem(((Number) obj).intValue());
            case 8:
                return getItem(((Number) obj).intValue());
            case 9:
                return getItem(((Number) obj).intValue());
            case 10:
                return getItem(((Number) obj).intValue());
            case 11:
                return getItem(((Number) obj).intValue());
            case 12:
                return getItem(((Number) obj).intValue());
            case 13:
                return getItem(((Number) obj).intValue());
            case 14:
                return getItem(((Number) obj).intValue());
            case 15:
                return getItem(((Number) obj).intValue());
            case 16:
                return getItem(((Number) obj).intValue());
            case 17:
                return getItem(((Number) obj).intValue());
            case 18:
                return getItem(((Number) obj).intValue());
            case 19:
                return getItem(((Number) obj).intValue());
            case 20:
                return getItem(((Number) obj).intValue());
            case 21:
                return getItem(((Number) obj).intValue());
            default:
                return getItem(((Number) obj).intValue());
        }
    }
}
