/*
 * Gives library code one constant for the app's animator id; if the resource is renamed or
 * removed, this line stops compiling.
 */
package com.solmetec.library;

/**
 * Animator resource ids. Each field aliases the matching field of the R class that aapt generates
 * for the app (com.pelnono.meta.R), so it is a compile-time constant with the number aapt
 * assigned. The resources themselves are defined under src/main/res. Only the names the code
 * reads are listed.
 */
public final class AnimatorIds {
    public static final int mkz_scale_with_alpha = com.pelnono.meta.R.animator.mkz_scale_with_alpha;
}
