package app.activity

/**
 * Information about a Picture-in-Picture mode change.
 *
 * @see [PictureInPictureModeHost.addOnPictureInPictureModeChangedListener]
 * @see [PictureInPictureModeHost.removeOnPictureInPictureModeChangedListener]
 */
public class PictureInPictureModeInfo(
  /**
   * Returns true if the activity is in Picture-in-Picture mode.
   */
  public val isInPictureInPictureMode: Boolean
)
