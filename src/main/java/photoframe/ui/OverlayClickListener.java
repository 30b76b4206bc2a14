package photoframe.ui;

import android.view.View;

import com.bumptech.glide.Glide;

import com.mivavo.hijabmontagephotoframe.EditorActivity;

public class OverlayClickListener implements View.OnClickListener
{
  public final EditorActivity.OverlayAdapter adapter;
  public final int position;
  
  public OverlayClickListener(EditorActivity.OverlayAdapter adapter, int paramInt) {
    this.adapter = adapter;
    this.position = paramInt;
  }

  public void onClick(View v) {
    EditorActivity.OverlayAdapter activity = this.adapter;
    activity.editor.selectedItem = activity.items.get(position);
    activity.editor.overlayView.setVisibility(View.VISIBLE);
    Glide.with(activity.editor).load(Integer.valueOf(activity.editor.selectedItem.resId)).into(activity.editor.overlayView);
    activity.editor.overlaySeekBar.setMax(150);
    activity.editor.overlaySeekBar.setKeyProgressIncrement(1);
    activity.editor.overlaySeekBar.setProgress(75);
    activity.editor.overlayAlpha = activity.editor.overlaySeekBar.getProgress();
    activity.editor.overlayView.setAlpha(activity.editor.overlayAlpha);
    activity.editor.overlaySeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(activity.editor));
  }
}
