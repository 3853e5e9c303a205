/*
 * Holds either a view Animation or an Animator, never both. The unused slot is set to null, and
 * each constructor rejects a null argument.
 */
package net.valmedex;

import android.animation.Animator;
import android.view.animation.Animation;

class AnimationHolder {
    public final Animation animation;
    public final Animator animator;

    private AnimationHolder(Animator animator) {
        this.animation = null;
        this.animator = animator;
        // The check runs after assignment, so a null Animator fails construction with
        // IllegalStateException and no half-built holder escapes.
        if (this.animator == null) {
            throw new IllegalStateException("Animator cannot be null");
        }
    }

    private AnimationHolder(Animation animation) {
        this.animation = animation;
        this.animator = null;
        if (this.animation == null) {
            throw new IllegalStateException("Animation cannot be null");
        }
    }
}
