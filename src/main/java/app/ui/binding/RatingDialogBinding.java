/*
 * Holds the rating dialog's views as final fields for the code that fills and wires the dialog. It
 * has no inflate, so the caller looks up each view and passes all eleven to the constructor.
 * Nothing is checked, and the fields refer to the very views passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The rating dialog: five stars, the status image and its texts, and the two buttons.
 */
public final class RatingDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView img5Star;

    @NonNull
    public final ImageView imgStar1;

    @NonNull
    public final ImageView imgStar2;

    @NonNull
    public final ImageView imgStar3;

    @NonNull
    public final ImageView imgStar4;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final TextView txtDes;

    @NonNull
    public final TextView txtMaybe;

    @NonNull
    public final TextView txtOhno;

    @NonNull
    public final TextView txtRateUs;

    public RatingDialogBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView img5Star,
            @NonNull ImageView imgStar1,
            @NonNull ImageView imgStar2,
            @NonNull ImageView imgStar3,
            @NonNull ImageView imgStar4,
            @NonNull ImageView imgStatus,
            @NonNull TextView txtDes,
            @NonNull TextView txtMaybe,
            @NonNull TextView txtOhno,
            @NonNull TextView txtRateUs) {
        this.rootView = root;
        // img5Star comes before imgStar1 in the parameter list, so passing the stars by position
        // in order one to five puts every star in the wrong field.
        this.img5Star = img5Star;
        this.imgStar1 = imgStar1;
        this.imgStar2 = imgStar2;
        this.imgStar3 = imgStar3;
        this.imgStar4 = imgStar4;
        this.imgStatus = imgStatus;
        this.txtDes = txtDes;
        this.txtMaybe = txtMaybe;
        this.txtOhno = txtOhno;
        this.txtRateUs = txtRateUs;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
