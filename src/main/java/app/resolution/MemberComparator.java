/*
 * Sorts member descriptors by descending rank, then by name text; two fixed-order members compare
 * equal, so names never order them.
 */
package app.resolution;

import app.descriptors.ClassDescriptor;
import app.descriptors.ConstructorDescriptor;
import app.descriptors.MemberDescriptor;
import app.descriptors.PropertyDescriptor;
import app.descriptors.TypeAliasDescriptor;
import app.descriptors.FunctionDescriptor;
import app.names.Name;

import java.util.Comparator;

public final class MemberComparator implements Comparator {
	public static final MemberComparator INSTANCE = new MemberComparator();

	@Override
	public final int compare(Object a, Object b) {
		MemberDescriptor descriptor = (MemberDescriptor)a;
		MemberDescriptor memberDescriptor = (MemberDescriptor)b;
		// Reversed subtraction puts higher ranks first: a class (7) against a constructor (2)
		// gives 2 - 7 = -5, so the class comes first.
		Integer result = (rank(memberDescriptor) - rank(descriptor));
		if (!result.equals(0)) {
			return result;
		} else if (DescriptorUtils.isFixedOrderMember(descriptor) && DescriptorUtils.isFixedOrderMember(memberDescriptor)) {
			return 0;
		} else {
			Name name = descriptor.getName();
			Name otherName = memberDescriptor.getName();
			// String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
			result = name.text.compareTo(otherName.text);
			if (!result.equals(0)) {
				return result;
			}
		}
		return result != null ? result : 0;
	}

	/**
	 * The fixed-order test runs first, so a fixed-order class ranks 8, not 7; unmatched
	 * descriptors rank 0 and sort last.
	 */
	public static int rank(MemberDescriptor descriptor) {
		if (DescriptorUtils.isFixedOrderMember(descriptor)) {
			return 8;
		} else if (descriptor instanceof ClassDescriptor) {
			return 7;
		} else if (descriptor instanceof PropertyDescriptor) {
			// A null J() ranks one above a non-null one, here 6 over 5.
			return ((PropertyDescriptor) descriptor).J() == null ? 6 : 5;
		} else if (descriptor instanceof FunctionDescriptor) {
			return ((FunctionDescriptor) descriptor).J() == null ? 4 : 3;
		} else if (descriptor instanceof ConstructorDescriptor) {
			return 2;
		} else {
			return descriptor instanceof TypeAliasDescriptor ? 1 : 0;
		}
	}
}
