/*
 * Receives notifications of player changes, with one callback per kind of change that carries the
 * new value. Position discontinuities carry a reason with both the old and new positions, and item
 * transitions carry a reason with the new item.
 */
package app.ads;

public interface PlayerEventListener {
  void onAvailabilityChanged(boolean available);
  void onActiveChanged(boolean active);
  void onErrorEvent(PlayerErrorEvent error);
  void onPlaybackStateChanged(int state);
  void onTrackChanged(TrackGroups newTrackGroups);
  void onLoadingChanged(boolean isLoading);
  void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition);
  void onTimelineChanged(Timeline timeline);
  void onTimelineEvent(Timeline timeline);
  void onPlayWhenReadyChanged(int state, boolean playWhenReady);
  void onSizeChanged(int width, int height);
  void onMediaMetadataChanged(MediaMetadata mediaMetadata);
  void onMediaItemTransition(MediaItem mediaItem, int reason);
  void onRepeatModeChanged(int repeatMode);
  void onVolumeChanged(float volume);
  void onPlaybackError(PlaybackError error);
  /**
   * Deprecated, and onPlayWhenReadyChanged also delivers a state together with the play-when-ready
   * flag.
   */
  @Deprecated
  void onLegacyStateChanged(int state, boolean playWhenReady);
  void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason);
  void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
}
