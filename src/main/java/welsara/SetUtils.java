/*
 * Builds sets that reuse the empty and single-element forms from SingletonSets. asSet keeps a set
 * of two or more elements as the same object but swaps a set of size 0 or 1 for the empty or
 * singleton form; setOf returns the empty set for an empty array and otherwise ArraysKt.toSet.
 * Argument checks take their messages from a string table filled in the static initializer.
 */
package welsara;

import java.util.Set;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

class SetUtils extends SingletonSets
{
    private static String[] strings;
    
    static {
        // Fills strings before any method that reads it can run.
        initStrings();
    }
    
    @SuppressWarnings("unchecked")
    public static final <T> Set<T> empty() {
        return (Set<T>)EmptySet.INSTANCE;
    }
    
    @SuppressWarnings("unchecked")
    public static final <T> Set<T> asSet(@NotNull final Set<? extends T> set) {
        Checks.checkNotNull(set, SetUtils.strings[5]);
        Set<T> set2 = null;
        switch (set.size()) {
            case 0: {
                set2 = (Set<T>)SingletonSets.emptySet();
                break;
            }
            case 1: {
                set2 = (Set<T>)SingletonSets.singletonSet(set.iterator().next());
                break;
            }
            default: {
                // Returned as-is, not copied, so later changes to the argument show through the
                // result.
                set2 = (Set<T>)set;
                break;
            }
        }
        return set2;
    }
    
    @SuppressWarnings("unchecked")
    public static final <T> Set<T> setOf(@NotNull final T[] elements) {
        Checks.checkNotNull(elements, SetUtils.strings[0]);
        return (elements.length > 0) ? (Set<T>)ArraysKt.toSet(elements) : (Set<T>)SingletonSets.emptySet();
    }
    
    private static void initStrings() {
        SetUtils.strings = new String[] { StringDecoder.decode("", 106402417), StringDecoder.decode("", -60763998), StringDecoder.decode("", 1145213895), StringDecoder.decode("", -1990267464), StringDecoder.decode("", 1782642273), StringDecoder.decode("", -893030938) };
    }
}
