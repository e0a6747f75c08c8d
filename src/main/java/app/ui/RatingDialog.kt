/*
 * Five-star rating dialog that can start the in-app review flow when the fifth star is chosen.
 * setupViews runs once the base class has created binding. It requests review details through
 * ReviewService's connector in the background and keeps them in reviewInfo on success. Star clicks
 * update currentRating and the stars, status image and texts. The Rate Us button then either
 * launches the review screen or shows a thank-you toast, dismisses the dialog and calls
 * onRateClicked. Launcher.show sets both callbacks and shows the fragment.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.lockscreen.setOnSafeClickListener
import app.playcore.ConnectRunnable
import app.playcore.PlayCoreLogger
import app.playcore.SourceCleanupListener
import app.review.RequestReviewTask
import app.review.ReviewDetails
import app.review.ReviewFlowManager
import app.review.ReviewResultReceiver
import app.review.ReviewService
import app.review.ReviewUnavailableException
import app.ui.binding.RatingDialogBinding
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.evretia.gartelor.applock.lockscreen.R

class RatingDialog(private val activity: Context) :
    BaseBindingDialogFragment<RatingDialogBinding>() {
    private lateinit var reviewManager: ReviewFlowManager
    private var reviewInfo : ReviewDetails? = null
    private var ratingAnimated = false
    /**
     * Both callbacks default to no-op objects, so a dialog shown without setting them still runs
     * its click handlers.
     */
    var onRateClicked: () -> Unit = EmptyRateCallback

    var onExitClicked: () -> Unit = EmptyExitCallback

    /**
     * Zero-based index of the selected star; the initial 4 means the fifth star, so pressing Rate
     * Us without touching a star takes the review branch.
     */
    private var currentRating = 4


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):
            RatingDialogBinding {
        val view = inflater.inflate(R.layout.dialog_rating, container, false)
        // Tracks the id being looked up so that a missing child view can be reported
        var missingId = R.id.constraintLayout
        // Each step sets missingId before its lookup, so a return@lookup leaves the id of the
        // first missing view for the exception below; constraintLayout and lin_star are only
        // checked for presence and are not kept in the binding.
        run lookup@{
            if (ViewBindings.findChildViewById(view, R.id.constraintLayout) as ConstraintLayout? == null) return@lookup
            missingId = R.id.img_5_star
            val img5Star = ViewBindings.findChildViewById(view, R.id.img_5_star) as ImageView? ?: return@lookup
            missingId = R.id.img_star_1
            val imgStar1 = ViewBindings.findChildViewById(view, R.id.img_star_1) as ImageView? ?: return@lookup
            missingId = R.id.img_star_2
            val imgStar2 = ViewBindings.findChildViewById(view, R.id.img_star_2) as ImageView? ?: return@lookup
            missingId = R.id.img_star_3
            val imgStar3 = ViewBindings.findChildViewById(view, R.id.img_star_3) as ImageView? ?: return@lookup
            missingId = R.id.img_star_4
            val imgStar4 = ViewBindings.findChildViewById(view, R.id.img_star_4) as ImageView? ?: return@lookup
            missingId = R.id.img_Status
            val imgStatus = ViewBindings.findChildViewById(view, R.id.img_Status) as ImageView? ?: return@lookup
            missingId = R.id.lin_star
            if (ViewBindings.findChildViewById(view, R.id.lin_star) as LinearLayout? == null) return@lookup
            missingId = R.id.txt_Des
            val txtDes = ViewBindings.findChildViewById(view, R.id.txt_Des) as TextView? ?: return@lookup
            missingId = R.id.txt_Maybe
            val txtMaybe = ViewBindings.findChildViewById(view, R.id.txt_Maybe) as TextView? ?: return@lookup
            missingId = R.id.txt_Ohno
            val txtOhno = ViewBindings.findChildViewById(view, R.id.txt_Ohno) as TextView? ?: return@lookup
            missingId = R.id.txt_RateUs
            val txtRateUs = ViewBindings.findChildViewById(view, R.id.txt_RateUs) as TextView? ?: return@lookup
            // Reached only when every lookup succeeded; the inflated root itself must be a
            // ConstraintLayout or the cast throws.
            return RatingDialogBinding(
                view as ConstraintLayout,
                img5Star,
                imgStar1,
                imgStar2,
                imgStar3,
                imgStar4,
                imgStatus,
                txtDes,
                txtMaybe,
                txtOhno,
                txtRateUs
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    object EmptyExitCallback : () -> Unit {

        override fun invoke() {
            // Empty
        }
    }

    object EmptyRateCallback : () -> Unit {

        override fun invoke() {
            // Empty
        }
    }

    object Launcher {
        fun show(
            context: Context,
            fragmentManager: FragmentManager,
            onExitClicked: () -> Unit,
            onRateClicked: () -> Unit
        ) {
            // Callbacks are read at click time, so assigning them right after construction is
            // enough; the fragment is added under the tag Dialog Rating.
            RatingDialog(context).apply {
                this.onExitClicked = onExitClicked
                this.onRateClicked = onRateClicked
            }.show(fragmentManager, "Dialog Rating")
        }
    }

    override fun setupViews() {
        this.isCancelable = false
        val context = requireContext()
        val applicationContext = context.applicationContext
        // Prefers the application context and falls back to the fragment's context when that is
        // null.
        reviewManager = ReviewFlowManager(ReviewService(applicationContext ?: context))

        // Requests the review info from the Play Store service
        val reviewService = reviewManager.reviewService
        val logger = ReviewService.logger
        logger.log("requestInAppReview (%s)", reviewService.packageName)
        val reviewTask: Task<ReviewDetails>
        // Without a connector the review task fails at once with ReviewUnavailableException,
        // reviewInfo stays null and Rate Us never launches the review screen.
        if (reviewService.connector == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e(
                    "PlayCore",
                    PlayCoreLogger.format(
                        logger.tag,
                        "Play Store app is either not installed or not the official version",
                        arrayOf<Any>()
                    )
                )
            }
            reviewTask = Tasks.forException(ReviewUnavailableException())
        } else {
            val source = TaskCompletionSource<ReviewDetails>()
            val connector = reviewService.connector
            val request = RequestReviewTask(reviewService, source, source)
            // Registers source in connector.pendingSources and attaches a SourceCleanupListener
            // under connector.lock, before any connection work is posted.
            synchronized(connector.lock) {
                connector.pendingSources.add(source)
                source.task.addOnCompleteListener(SourceCleanupListener(connector, source))
            }
            synchronized(connector.lock) {
                // getAndIncrement returns the previous count, so the first request sees 0 and logs
                // nothing, while a second sees 1 and logs Already connected.
                if (connector.connectionCount.getAndIncrement() > 0) {
                    val connectorLogger = connector.logger
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d(
                            "PlayCore",
                            PlayCoreLogger.format(
                                connectorLogger.tag,
                                "Already connected to the service.",
                                arrayOf<Any>()
                            )
                        )
                    }
                }
            }
            // The request runs later on the connector's handler; reviewTask is the source's task,
            // which stays pending until that source is completed.
            connector.handler().post(ConnectRunnable(connector, source, request))
            reviewTask = source.task
        }
        // A GMS Task listener added without an executor runs on the main thread; a failed request
        // leaves reviewInfo null.
        reviewTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
            }
        }

        val listImageStar = listOf(
            binding.imgStar1,
            binding.imgStar2,
            binding.imgStar3,
            binding.imgStar4,
            binding.img5Star
        )
        for (i in listImageStar.indices) {
            val image = listImageStar[i]
            image.setOnSafeClickListener {
                // Clicking the already selected star again is ignored; ratingAnimated is false
                // only before the first click, so the initial star index 4 still reacts once.
                if (currentRating == i && ratingAnimated) return@setOnSafeClickListener
                currentRating = i
                ratingAnimated = true

                binding.txtMaybe.visibility = View.VISIBLE
                binding.txtOhno.visibility = View.VISIBLE
                binding.txtRateUs.setText(resources.getText(R.string.rate))

                // The lists below are indexed by the clicked star i, e.g. i = 1 gives status
                // ic_rate_app2, title oh_no and description title_rate_one, while i = 3 gives
                // ic_rate_app4, title_rate_we_love and title_rate_four.
                val listResource = listOf<Int>(
                    R.drawable.star_fill,
                    R.drawable.star_none
                )
                val listResStarImage = listOf<Int>(
                    R.drawable.ic_rate_app1,
                    R.drawable.ic_rate_app2,
                    R.drawable.ic_rate_app3,
                    R.drawable.ic_rate_app4,
                    R.drawable.ic_rate_app5
                )
                val listTitlePopup = listOf<Int>(
                    R.string.title_rate_no,
                    R.string.oh_no,
                    R.string.oh_no,
                    R.string.title_rate_we_love,
                    R.string.title_rate_we_love
                )
                val listDescriptionPopup = listOf<Int>(
                    R.string.title_rate_one,
                    R.string.title_rate_one,
                    R.string.title_rate_one,
                    R.string.title_rate_four,
                    R.string.title_rate_four
                )
                var listImageStar = listOf(
                    binding.imgStar1,
                    binding.imgStar2,
                    binding.imgStar3,
                    binding.imgStar4,
                    binding.img5Star
                )
                // Fills the stars up to and including i and empties the rest, e.g. i = 2 fills the
                // first three and clears the last two.
                for (imageStar in listImageStar.indices)
                    listImageStar[imageStar].setImageResource(
                        listResource[if (imageStar <= i) 0 else 1]
                    )

                binding.imgStatus.setImageResource(
                    listResStarImage[i]
                )
                binding.txtOhno.text = requireActivity().resources.getText(listTitlePopup[i])
                binding.txtDes.text = requireActivity().resources.getText(listDescriptionPopup[i])
                val listAnimation = BooleanArray(listImageStar.size)
                // A new BooleanArray is all false, so shouldAnimateScale is true on every click.
                val shouldAnimateScale = !listAnimation[i]
                if (shouldAnimateScale) {
                    // Plays zoom_out when the clicked star has scaleX and scaleY of 1, and zoom_in
                    // otherwise.
                    if (image.scaleX == 1f && image.scaleY == 1f) {
                        image.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireContext(),
                                R.anim.zoom_out
                            )
                        )
                    } else {
                        image.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireContext(),
                                R.anim.zoom_in
                            )
                        )
                    }
                }
            }
        }
        // Maybe later runs onExitClicked and then dismisses, without touching currentRating or the
        // review flow.
        binding.txtMaybe.setOnSafeClickListener {
            onExitClicked()
            dismiss()
        }

        binding.txtRateUs.setOnSafeClickListener {
            // Only the fifth star, index 4, takes the review branch; any lower rating shows the
            // thank-you toast.
            if (currentRating + 1 == 5) {
                // If the review details have not arrived yet, nothing is launched and the dialog
                // just closes.
                if (reviewInfo != null) {
                    // Launches the review screen through Play Core's wrapper activity
                    val manager = reviewManager
                    val hostActivity = requireActivity()
                    val info = reviewInfo!!
                    val launchTask: Task<Void?>
                    // When info.skipsFlow() is true, the launch task is already complete and no
                    // activity is started.
                    if (info.skipsFlow()) {
                        launchTask = Tasks.forResult<Void?>(null)
                    } else {
                        // Otherwise PlayCoreDialogWrapperActivity is started with the confirmation
                        // intent, the host window's system UI visibility flags and a
                        // ReviewResultReceiver holding the TaskCompletionSource whose task becomes
                        // launchTask.
                        val intent = Intent(hostActivity, PlayCoreDialogWrapperActivity::class.java)
                        intent.putExtra("confirmation_intent", info.getConfirmationIntent())
                        intent.putExtra(
                            "window_flags",
                            hostActivity.window.decorView.windowSystemUiVisibility
                        )
                        val source = TaskCompletionSource<Void?>()
                        intent.putExtra("result_receiver", ReviewResultReceiver(manager.handler, source))
                        hostActivity.startActivity(intent)
                        launchTask = source.task
                    }
                    // DismissOnCompleteListener closes the dialog once launchTask completes, on
                    // success or failure.
                    launchTask.addOnCompleteListener(DismissOnCompleteListener(this@RatingDialog))
                }
                    // dismiss() runs right after the launch is started, and also when reviewInfo
                    // is null.
                    dismiss()
            } else {
                // The toast uses the Context passed to the constructor rather than
                // requireContext().
                Toast.makeText(activity, getString(R.string.Thank_you), Toast.LENGTH_SHORT).show()
                dismiss()
            }
            // onRateClicked runs after dismiss() in both branches, whatever rating was chosen.
            onRateClicked()

        }
    }
}
