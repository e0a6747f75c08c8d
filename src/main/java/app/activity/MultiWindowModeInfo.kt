package app.activity

/**
 * Information about a multi-window mode change.
 *
 * @see [MultiWindowModeHost.addOnMultiWindowModeChangedListener]
 * @see [MultiWindowModeHost.removeOnMultiWindowModeChangedListener]
 */
public class MultiWindowModeInfo(
  /**
   * Returns true if the activity is in multi-window mode.
   */
  public val isInMultiWindowMode: Boolean
)
