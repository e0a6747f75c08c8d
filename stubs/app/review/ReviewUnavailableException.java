// Stand-in for Play Core's review error (renamed internals; not served): the review service is
// unavailable.
package app.review;

public class ReviewUnavailableException extends Exception {
    public ReviewUnavailableException() {
        super("In-app review is unavailable");
    }
}
