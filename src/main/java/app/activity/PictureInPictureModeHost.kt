package app.activity

import androidx.core.util.Consumer

/**
 * Registers listeners for Picture-in-Picture mode changes.
 */
public interface PictureInPictureModeHost {

  /**
   * Adds a listener to receive notifications on Picture-in-Picture mode changes.
   *
   * @param listener The listener to receive notifications on Picture-in-Picture mode changes.
   */
  public fun addOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeInfo>)

  /**
   * Removes a listener for Picture-in-Picture mode change.
   *
   * @param listener The listener to be removed.
   */
  public fun removeOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeInfo>)
}
