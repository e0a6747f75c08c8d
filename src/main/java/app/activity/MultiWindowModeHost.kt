package app.activity

import androidx.core.util.Consumer

/**
 * Registers listeners for multi-window mode changes.
 */
public interface MultiWindowModeHost {

  /**
   * Adds a listener that is called when the multi-window mode changes.
   *
   * @param listener The consumer which will get called with the new mode.
   */
  public fun addOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeInfo>)

  /**
   * Removes a change listener previously added by
   * [addOnMultiWindowModeChangedListener].
   *
   * @param listener The listener to remove.
   */
  public fun removeOnMultiWindowModeChangedListener(listener: Consumer<MultiWindowModeInfo>)
}
