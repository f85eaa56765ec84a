/*
 * A serializable, immutable Set that is always empty, shared through the single INSTANCE. Queries
 * answer from constants: size 0, isEmpty true, contains false and an empty iterator. Every
 * mutating method throws UnsupportedOperationException with a message from the decoded string
 * table, and toString also returns a table entry.
 */
package welsara;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.EmptyIterator;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptySet implements Set, Serializable, LineSource {

	private static final long SERIAL_VERSION_ID;
	protected static final EmptySet INSTANCE;
	// Decoded string table
	private static String[] strings;

	static {
		SERIAL_VERSION_ID = 3406603774387020532L;
		initStrings();
		INSTANCE = new EmptySet();
	}

	private EmptySet() {
		super();
	}

	private final Object resolveInstance() {
		return INSTANCE;
	}

	private static final void initStrings() {
		strings = new String[]{StringDecoder.decode("", 1270801928),
				StringDecoder.decode("", 997793394),
				StringDecoder.decode("", -2107970306),
				StringDecoder.decode("",
				-584294357),
				StringDecoder.decode("",
				-1767209446),
				StringDecoder.decode("",
				-1136528681),
				StringDecoder.decode("",
				796253246),
				StringDecoder.decode("",
				-149700862),
				StringDecoder.decode("",
				2092575419),
				StringDecoder.decode("",
				1180984866)};
	}

	@Override
	public boolean containsAll(@NotNull Collection elements) {
		// A null argument is rejected here. Otherwise the result is true only for an empty
		// argument, because an empty set contains every element of an empty collection and none of
		// any other.
		Intrinsics.checkNotNullParameter(elements, strings[2]);
		return elements.isEmpty();
	}

	@Override
	public final int size() {
		return getSize();
	}

	public int getSize() {
		return 0;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		// Equal to any empty Set whatever its implementation, for example a new HashSet, but not
		// to an empty List, which is not a Set.
		return other instanceof Set && ((Set) other).isEmpty();
	}

	@Override
	public Object[] toArray(Object[] destination) {
		return ArrayUtils.toArray(this, destination);
	}

	@Override
	public int hashCode() {
		// Zero matches the Set rule that the hash is the sum of the element hashes, so this set
		// hashes like every empty set it equals.
		return 0;
	}

	@Override
	public final boolean contains(Object element) {
		// Both branches return false, so contains is false for every argument, including null.
		if (element instanceof Void) {
			return containsVoid((Void) element);
		}
		return false;
	}

	public boolean containsVoid(@NotNull Void element) {
		Intrinsics.checkNotNullParameter(element, strings[1]);
		return false;
	}

	@Override
	public Iterator iterator() {
		return EmptyIterator.INSTANCE;
	}

	@Override
	public Object[] toArray() {
		return ArrayUtils.toArray(this);
	}

	@Override
	public boolean add(Object element) {
		throw new UnsupportedOperationException(strings[9]);
	}

	@Override
	public boolean remove(Object element) {
		throw new UnsupportedOperationException(strings[6]);
	}

	@Override
	public boolean addAll(Collection elements) {
		throw new UnsupportedOperationException(strings[4]);
	}

	@Override
	public boolean removeAll(Collection elements) {
		throw new UnsupportedOperationException(strings[7]);
	}

	@Override
	public boolean retainAll(Collection elements) {
		throw new UnsupportedOperationException(strings[8]);
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException(strings[5]);
	}

	@Override
	public String toString() {
		return strings[0];
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

}
