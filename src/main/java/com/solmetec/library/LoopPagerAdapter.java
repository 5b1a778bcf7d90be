package com.solmetec.library;

/**
 * Holds the animator id that RecommendLoopIndicator uses as its default selection animation. The
 * field aliases com.pelnono.meta.R.animator.mkz_scale_with_alpha (the same resource as
 * AnimatorIds.mkz_scale_with_alpha), so it is a compile-time constant with the number aapt
 * assigned.
 */
public class LoopPagerAdapter {
    public static final int mkz_scale_with_alpha = com.pelnono.meta.R.animator.mkz_scale_with_alpha;
}
