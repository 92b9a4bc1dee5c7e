/*
 * Fills the audio player activity's view fields with views looked up by id under a root view, and
 * sets them back to null on unbind. Each lookup fails if the id is absent or the view has another
 * type, and the quoted field name appears in the error message.
 */
package tiantian.xiaoshuo1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tiantian.xiaoshuo1.lcircle.KLLrotatecircleimageview;

public class KLAudioPlayerActivity_ViewBinding implements Unbinder {
  private KLAudioPlayerActivity target;

  public KLAudioPlayerActivity_ViewBinding(KLAudioPlayerActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public KLAudioPlayerActivity_ViewBinding(KLAudioPlayerActivity target, View source) {
    this.target = target;

    target.mVisualEffect = Utils.findRequiredViewAsType(source, R.id.iv_visual_effect, "field 'mVisualEffect'", ImageView.class);
    target.mArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mArtist'", TextView.class);
    target.mPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mPlayTime'", TextView.class);
    target.mAudio = Utils.findRequiredViewAsType(source, R.id.sb_audio, "field 'mAudio'", SeekBar.class);
    target.mPlayMode = Utils.findRequiredViewAsType(source, R.id.btn_play_mode, "field 'mPlayMode'", Button.class);
    target.mPre = Utils.findRequiredViewAsType(source, R.id.btn_pre, "field 'mPre'", Button.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlay'", Button.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mNext'", Button.class);
    target.kmrotateImageView = Utils.findRequiredViewAsType(source, R.id.kmrotateImageView, "field 'kmrotateImageView'", KLLrotatecircleimageview.class);
  }

  @Override
  public void unbind() {
    KLAudioPlayerActivity target = this.target;
    // unbind works once: target is cleared before the fields, so a second call throws here rather
    // than touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVisualEffect = null;
    target.mArtist = null;
    target.mPlayTime = null;
    target.mAudio = null;
    target.mPlayMode = null;
    target.mPre = null;
    target.mPlay = null;
    target.mNext = null;
    target.kmrotateImageView = null;
  }
}
