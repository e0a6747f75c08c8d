/*
 * Inflates activity_pattern_lock and resolves its eight required children, including a
 * PatternView, into typed fields. The lookups run in a fixed order inside a labelled block: each
 * sets id before searching, and the first null result breaks out so that the NullPointerException
 * after the block names exactly that ID. The binding is built, with the root cast to
 * ConstraintLayout, only when every lookup succeeds. getRoot then returns that root for display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

import com.evretia.gartelor.applock.lockscreen.view.PatternView;

public final class PatternLockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    /**
     * The view found under patternViewLock.
     */
    @NonNull
    public final PatternView patternView;

    /**
     * Comes from shimmer and is kept as a plain View, so any view type fits this slot.
     */
    @NonNull
    public final View dividerView;

    /**
     * Comes from tvBackPatternLock and is typed ImageView, so that ID must be on an ImageView or
     * the assignment throws ClassCastException.
     */
    @NonNull
    public final ImageView imageLock;

    @NonNull
    public final TextView titleText;

    public PatternLockBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull ConstraintLayout content,
            @NonNull ImageView first,
            @NonNull ImageView second,
            @NonNull PatternView pattern,
            @NonNull View divider,
            @NonNull ImageView lock,
            @NonNull TextView title) {
        rootView = root;

        frameContainer = frame;

        contentLayout = content;

        imageFirst = first;

        imageSecond = second;

        patternView = pattern;

        dividerView = divider;

        imageLock = lock;

        titleText = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_pattern_lock, the layout shared by pattern set-up and its confirmation.
     * Throws NullPointerException naming the first required child that is missing.
     */
    @NonNull
    public static PatternLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and left unattached, so the root's layout_ attributes are not
        // turned into LayoutParams until a caller adds it somewhere.
        View root = inflater.inflate(R.layout.activity_pattern_lock, null, false);
        int id;
        missingId: {
            id = R.id.banner;
            FrameLayout frame = ViewBindings.findChildViewById(root, id);
            if (frame == null) {
                break missingId;
            }
            id = R.id.content1;
            ConstraintLayout content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.imBackgroundPatternLock;
            ImageView first = ViewBindings.findChildViewById(root, id);
            if (first == null) {
                break missingId;
            }
            id = R.id.imVPatternLock;
            ImageView second = ViewBindings.findChildViewById(root, id);
            if (second == null) {
                break missingId;
            }
            // For example, if banner, content1 and both images exist but patternViewLock does not,
            // id is R.id.patternViewLock when break leaves the block, and the message ends in
            // ":id/patternViewLock".
            id = R.id.patternViewLock;
            PatternView pattern = ViewBindings.findChildViewById(root, id);
            if (pattern == null) {
                break missingId;
            }
            id = R.id.shimmer;
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.tvBackPatternLock;
            ImageView lock = ViewBindings.findChildViewById(root, id);
            if (lock == null) {
                break missingId;
            }
            id = R.id.tvDescriptionPatternLock;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }
            return new PatternLockBinding((ConstraintLayout) root, frame, content, first, second,
                    pattern, divider, lock, title);
        }
        // getResourceName returns the full package:id/entry name of the failed lookup.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
