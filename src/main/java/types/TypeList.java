/*
 * List of PersonalFragmentBinding that also serves as a ScreenEvent. Lookups and removal accept
 * null or a PersonalFragmentBinding; any other argument gives the miss result without touching the
 * list, so an element whose equals would match a foreign object is never found.
 */
package types;

import java.util.ArrayList;

import typemodel.PersonalFragmentBinding;

public final class TypeList extends ArrayList<PersonalFragmentBinding> implements ScreenEvent {
    public TypeList(int capacity) {
        super(capacity);
    }

    // Null is looked up like any other element; other foreign types are never contained.
    @Override
    public final boolean contains(Object type) {
        if (type == null || type instanceof PersonalFragmentBinding) {
            return super.contains((PersonalFragmentBinding) type);
        }
        return false;
    }

    /**
     * For example, indexOf of a String gives -1 even on a non-empty list.
     */
    @Override
    public final int indexOf(Object type) {
        if (type == null || type instanceof PersonalFragmentBinding) {
            return super.indexOf((PersonalFragmentBinding) type);
        }

        return -1;
    }

    @Override
    public final int lastIndexOf(Object type) {
        if (type == null || type instanceof PersonalFragmentBinding) {
            return super.lastIndexOf((PersonalFragmentBinding) type);
        }
        return -1;
    }

    /**
     * A foreign object returns false and leaves the list unchanged.
     */
    @Override
    public final boolean remove(Object type) {
        if (type == null || type instanceof PersonalFragmentBinding) {
            return super.remove((PersonalFragmentBinding) type);
        }
        return false;
    }
}
