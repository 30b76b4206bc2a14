package photoframe.ui;

import android.widget.SeekBar;

import com.mivavo.hijabmontagephotoframe.EditorActivity;

public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final EditorActivity editor;

  public AlphaSeekListener(EditorActivity paramEditorActivity) {
    this.editor = paramEditorActivity;
  }

  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
    this.editor.overlayAlpha = this.editor.overlaySeekBar.getProgress();
    this.editor.overlayView.setAlpha(this.editor.overlayAlpha);
  }

  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar) {}
}
