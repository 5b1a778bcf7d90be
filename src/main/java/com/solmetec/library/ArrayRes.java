/*
 * Two array ids for library code. As constants they can serve as switch labels, and a removed
 * resource fails compilation on its own line here.
 */
package com.solmetec.library;

/**
 * Array resource ids. Each field aliases the matching field of the R class that aapt generates
 * for the app (com.pelnono.meta.R), so it is a compile-time constant with the number aapt
 * assigned. The resources themselves are defined under src/main/res. Only the names the code
 * reads are listed.
 */
public final class ArrayRes {
    public static final int mkz_avatar_source = com.pelnono.meta.R.array.mkz_avatar_source;
    public static final int mkz_constellation_array = com.pelnono.meta.R.array.mkz_constellation_array;
}
