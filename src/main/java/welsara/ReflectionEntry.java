/*
 * ResolvedEntry subtype adding nothing; its constructor passes all six arguments unchanged to the
 * superclass.
 */
package welsara;

public class ReflectionEntry extends ResolvedEntry
{
    public ReflectionEntry(int id, Object value, Class<?> declaringClass, String name, String desc, int access)
    {
        super(id, value, declaringClass, name, desc, access);
    }
}
