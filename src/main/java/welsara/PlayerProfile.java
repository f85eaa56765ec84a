/*
 * Holds an immutable name and UUID pair, either of which may be null, with value equality. equals
 * and hashCode both use the two fields, so equal profiles work alike as map keys.
 */
package welsara;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

final class PlayerProfile {
    private final String name;
    private final UUID uuid;
    private static String[] strings;

    static
    {
        // Must fill the array before any toString call, which reads indexes 0 to 2.
        initStrings();
    }

    private static final void initStrings()
    {
        strings = new String[]
        {
            StringDecoder.decode("", 1024799042),
            StringDecoder.decode("", -1204718313),
            StringDecoder.decode("", -1739549632)
        };
    }

    @Override
    public boolean equals(@Nullable Object o)
    {
        if(this != o)
        {
            if(o instanceof PlayerProfile)
            {
                PlayerProfile other = (PlayerProfile)o;
                // Both fields must match; an identical reference already returned true above.
                return Checks.isEqual(name, other.name) && Checks.isEqual(uuid, other.uuid);
            }
            return false;
        }
        return true;
    }

    public final String getName()
    {
        return name;
    }

    public final UUID getUuid()
    {
        return uuid;
    }

    public PlayerProfile(@Nullable String name, @Nullable UUID uuid)
    {
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public String toString()
    {
        // A null name or uuid shows as the text null here.
        return strings[0] + name + strings[1] + uuid + strings[2];
    }

    @Override
    public int hashCode()
    {
        // Computes name hash times 31 plus uuid hash, with null counting as 0; for example, both
        // null gives 0.
        return ((name != null) ? name.hashCode() : 0) * 31 + ((uuid != null) ? uuid.hashCode() : 0);
    }

    // True when this profile equals the shared empty profile
    public final boolean isEmpty()
    {
        return Checks.isEqual((PlayerProfile)this, EmptyProfile.getInstance());
    }
}
